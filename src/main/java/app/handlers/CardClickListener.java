/*
 * Routes taps on SpinActivity cards by the kind given at construction: kind 0 goes back, kind 1
 * targets slot 4 and any other kind targets slot 8. While AppUtils.interstitialLoaded is set, the
 * slot is offered through the reward dialog. Otherwise it is selected directly, but only once the
 * activity's timer has ended.
 */
package app.handlers;

import android.view.View;

import app.ui.AppUtils;

import com.jalmeza.status991.activities.SpinActivity;

public final class CardClickListener implements View.OnClickListener{
    private final int kind;

    private final SpinActivity activity;

    public CardClickListener(SpinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 or 1 falls to the default branch, so a kind of 2 or 9 also lands
        // on slot 8.
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                if (AppUtils.interstitialLoaded)
                    activity.showRewardDialog(4);
                else {
                    if (activity.isTimerEnded()) {
                        activity.selectSlot(4);
                    }
                }
                break;
            default:
                if (AppUtils.interstitialLoaded)
                    activity.showRewardDialog(8);
                else {
                    if (activity.isTimerEnded()) {
                        activity.selectSlot(8);
                    }
                }
        }
    }
}
