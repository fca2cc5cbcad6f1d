package app.ui;

import android.app.Activity;
import android.content.Context;

/**
 * The screen that downloads, shares or sets an image: the runnables and listeners of this package
 * show their dialogs and toasts on its activity.
 */
public class MediaDownloader {
    public final Activity activity;
    public final Context context;

    public MediaDownloader(Activity activity) {
        this.activity = activity;
        // The same activity, also held as a Context for toasts and wallpaper calls.
        this.context = activity;
    }
}
