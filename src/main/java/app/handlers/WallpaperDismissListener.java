/*
 * Closes the WallpaperDetailActivity's own dialog field when the button is pressed, rather than
 * the DialogInterface passed to onClick.
 */
package app.handlers;

import android.content.DialogInterface;

import com.jalmeza.status991.activities.WallpaperDetailActivity;

public final class WallpaperDismissListener implements DialogInterface.OnClickListener {
    public final WallpaperDetailActivity activity;

    public WallpaperDismissListener(WallpaperDetailActivity wallpaperDetailActivity) {
        activity = wallpaperDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface alert, int which) {
        activity.dialog.dismiss();
    }

}
