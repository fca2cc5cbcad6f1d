/*
 * A MediaDownloader subclass that adds no state or behavior of its own.
 */
package app.ui;

import android.app.Activity;

/**
 * WallpaperDetailActivity's MediaDownloader.
 */
public final class WallpaperHelper extends MediaDownloader {
    public WallpaperHelper(Activity activity) {
        super(activity);
    }
}
