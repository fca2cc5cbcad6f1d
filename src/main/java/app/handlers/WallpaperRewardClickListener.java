/*
 * Acts on the option chosen in the wallpaper dialog. If it is the go-to-reward text, the dialog
 * closes and Home starts. Otherwise the same dialog shows a non-cancelable preparing message, and
 * 2.5 seconds later, on the main thread, DeferredTask type 0 loads the wallpaper into view.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalmeza.status991.R;
import com.jalmeza.status991.activities.Home;
import com.jalmeza.status991.activities.WallpaperDetailActivity;

public final class WallpaperRewardClickListener implements DialogInterface.OnClickListener {
    public final WallpaperDetailActivity activity;
    public final View view;
    public WallpaperRewardClickListener(WallpaperDetailActivity wallpaperDetailActivity, View view_) {
        activity = wallpaperDetailActivity;
        view = view_;
    }

    @Override
    public final void onClick(DialogInterface alert, int id) {
        WallpaperDetailActivity activity2 = activity;
        View view2 = view;
        // selectedOption is set by WallpaperChoiceListener, and a null value would throw here.
        if (activity2.selectedOption.equals(activity2.getResources().getString(R.string.go_to_reward))) {
            activity2.dialog.dismiss();
            Intent intent = new Intent(activity2.context, Home.class);
            activity2.startActivity(intent);
            return;
        }
        activity2.dialog.setMessage(activity2.getString(R.string.msg_preparing_wallpaper));
        activity2.dialog.setCancelable(false);
        activity2.dialog.show();
        // The delay of 2500 is in milliseconds, and the dialog is left showing when the task is
        // posted.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(activity2, view2, 0), 2500);
    }
}
