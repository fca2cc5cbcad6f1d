/*
 * Handles the server reply for a LuckyLifafa claim: it closes the loading dialog, shows an
 * interstitial, then reports the outcome. Status 201 in a successful reply stores the returned
 * balance and shows the message as a success. A missing body shows a server error, and any other
 * body shows its message as a failure.
 */
package app.handlers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;

import com.jalmeza.status991.activities.LuckyLifafa;

import models.SpinResponse;

public final class LuckyLifafaCallback implements Callback<SpinResponse> {

    private final LuckyLifafa activity;

    public LuckyLifafaCallback(LuckyLifafa activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        AppUtils.showInterstitialAd(activity.activity);
        // Exceptions raised while reading the reply, for example a null body on a successful
        // response, end in the catch with no result shown.
        try {
            if (response.isSuccessful() && response.body().getStatus() == 201) {
                activity.prefs.saveWalletBalance(response.body().getBalance());
                activity.showResult(response.body().getMessage(), 1);
            } else if (response.body() == null) {
                activity.showResult("Server Error!!", 0);
            } else {
                activity.showResult(response.body().getMessage(), 0);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onFailure(Call<SpinResponse> call, Throwable t) {
        // A transport failure only closes the loading dialog; no message or ad is shown.
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
    }
}
