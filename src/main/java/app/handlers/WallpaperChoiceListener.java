/*
 * Records which option the user picked in a single-choice dialog by copying choices[i] into
 * WallpaperDetailActivity.selectedOption, which WallpaperRewardClickListener later compares. i
 * must be a valid index into choices.
 */
package app.handlers;

import android.content.DialogInterface;

import com.jalmeza.status991.activities.WallpaperDetailActivity;

public final class WallpaperChoiceListener implements DialogInterface.OnClickListener {
    public final WallpaperDetailActivity activity;
    public final String[] choices;

    public WallpaperChoiceListener(WallpaperDetailActivity wallpaperDetailActivity, String[] strArr) {
        activity = wallpaperDetailActivity;
        choices = strArr;
    }

    @Override
    public final void onClick(DialogInterface alert, int i) {
        WallpaperDetailActivity activity2 = activity;
        String[] strArr = choices;
        activity2.selectedOption = strArr[i];
    }
}
