/*
 * Runs one of three delayed actions on a single object, picked by type. For a MathActivity it
 * closes the loading dialog, then shows an interstitial ad or a toast. For a TodayOfferActivity it
 * shows the progress dialog and sends the today-offer request; TodayOfferCallback later closes
 * that dialog. For any other type it logs and finishes an IntentConnection.PendingRequest. The
 * object's runtime type must match the code.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import com.jalmeza.status991.activities.MathActivity;
import com.jalmeza.status991.activities.TodayOfferActivity;

import app.ui.AppUtils;
import messaging.IntentConnection;
import network.ApiClient;
import network.ApiService;

public final class DelayedTask implements Runnable {
    public final Object obj;
    // selects which of the tasks below runs on obj
    public final int type;

    public DelayedTask(Object obj, int i) {
        this.type = i;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The loading dialog is dismissed first, so it is gone whether or not an ad is
                // ready.
                MathActivity activity = (MathActivity) obj;
                activity.loadingDialog.dismiss();
                if (activity.interstitialAd.isAdLoaded()) {
                    activity.interstitialAd.show();
                    return;
                } else {
                    Toast.makeText(activity.context, "No Ads Available", 0).show();
                    return;
                }


            case 1:
                TodayOfferActivity activity2 = (TodayOfferActivity) obj;
                activity2.progressDialog.show();
                // AppUtils.encodeRedeemRequest packs "todayoffer", the amount 50 as text, the
                // stored auth token, "tg" and the current timestamp into the request.
                try {
                    ((ApiService) ApiClient.getInstance(activity2.context).getService()).getApis(AppUtils.encodeRedeemRequest("todayoffer", String.valueOf(50), activity2.prefs.getAuthToken(), "tg", AppUtils.currentTimestamp())).enqueue(new TodayOfferCallback(activity2));
                    return;
                } catch (Exception e) {
                    // Any failure while building or enqueuing the request is rethrown unchecked,
                    // and the progress dialog stays on screen.
                    throw new RuntimeException(e);
                }

            default:
                IntentConnection.PendingRequest request = (IntentConnection.PendingRequest) obj;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " Releasing WakeLock.");
                // The warning names the intent's action before finish() is called on the request.
                request.finish();
                return;
        }
    }
}
