/*
 * Waits ten seconds, closes the activity's loading dialog, then shows the loaded interstitial and
 * plays the selected slot's animation, or requests a new ad and asks the user to retry.
 */
package com.jalmeza.status991.activities;

import android.os.CountDownTimer;
import android.widget.Toast;

public final class AdWaitTimer extends CountDownTimer {
    public final SpinActivity activity;

    public AdWaitTimer(SpinActivity activity) {
        // Ten seconds in total, ticking each second; onTick does nothing.
        super(10 * 1000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        activity.dismissLoading();
        if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
            activity.playSlotAnimation(activity.selectedSlot);
        } else {
            activity.loadInterstitialAd();
            Toast.makeText(activity.activity, "Try Again No Ads Available", Toast.LENGTH_SHORT).show();
        }
    }
}
