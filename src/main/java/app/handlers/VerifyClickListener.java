/*
 * Handles SpinActivity taps by kind. Kind 0 is the verify button: if AppUtils.bannerLoaded and
 * adTimedOut are both true, it clears both ad flags, toasts "Completed" and requests a spin;
 * otherwise it toasts "Not Completed". In both cases it restarts the countdown and hides the
 * button. Kind 1 targets slot 3 and other kinds slot 7.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import app.ui.AppUtils;

import com.jalmeza.status991.activities.SpinActivity;

public final class VerifyClickListener implements View.OnClickListener {
    private final int kind;

    private final SpinActivity activity;

    public VerifyClickListener(SpinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (AppUtils.bannerLoaded && activity.adTimedOut) {
                    // Clearing both flags sends later slot taps down the timer path instead of the
                    // reward dialog until interstitialLoaded is set again.
                    AppUtils.bannerLoaded = false;
                    AppUtils.interstitialLoaded = false;
                    Toast.makeText(activity.activity, "Completed", Toast.LENGTH_SHORT).show();
                    activity.requestSpin();
                } else {
                    Toast.makeText(activity.activity, "Not Completed", Toast.LENGTH_SHORT).show();
                }
                activity.startCountdown(activity.timerSeconds);
                activity.binding.verify.setVisibility(View.GONE);
                break;
            case 1:
                if (AppUtils.interstitialLoaded)
                    activity.showRewardDialog(3);
                else {
                    if (activity.isTimerEnded()) {
                        activity.selectSlot(3);
                    }
                }
                break;
            default:
                if (AppUtils.interstitialLoaded)
                    activity.showRewardDialog(7);
                else {
                    if (activity.isTimerEnded()) {
                        activity.selectSlot(7);
                    }
                }
        }
    }
}
