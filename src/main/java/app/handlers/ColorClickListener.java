/*
 * Maps a tap to a SpinActivity slot chosen by kind: kind 0 gives slot 2, kind 1 gives slot 5 and
 * any other kind gives slot 9. Each branch opens the reward dialog while
 * AppUtils.interstitialLoaded is true. Otherwise it calls selectSlot only if isTimerEnded reports
 * true, so a tap before the timer ends does nothing.
 */
package app.handlers;

import android.view.View;

import app.ui.AppUtils;

import com.jalmeza.status991.activities.SpinActivity;

public final class ColorClickListener implements View.OnClickListener {
    private final int kind;

    private final SpinActivity activity;

    public ColorClickListener(SpinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unknown kinds share the default branch, so a kind of 7 still lands on slot 9.
        switch (kind) {
            case 0:
                if (AppUtils.interstitialLoaded)
                    activity.showRewardDialog(2);
                else {
                    if (activity.isTimerEnded()) {
                        activity.selectSlot(2);
                    }
                }
                break;
            case 1:
                if (AppUtils.interstitialLoaded)
                    activity.showRewardDialog(5);
                else {
                    if (activity.isTimerEnded()) {
                        activity.selectSlot(5);
                    }
                }
                break;
            default:
                if (AppUtils.interstitialLoaded)
                    activity.showRewardDialog(9);
                else {
                    if (activity.isTimerEnded()) {
                        activity.selectSlot(9);
                    }
                }
        }
    }
}
