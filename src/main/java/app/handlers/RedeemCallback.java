/*
 * Handles the redeem reply for the Redeem activity. It shows an interstitial ad and passes the
 * server message to showResult, with 0 on failure and 1 on success.
 */
package app.handlers;

import com.jalmeza.status991.activities.Redeem;

import app.ui.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.SpinResponse;

public final class RedeemCallback implements Callback<SpinResponse> {
    public final Redeem activity;

    public RedeemCallback(Redeem redeem) {
        activity = redeem;
    }

    @Override
    public final void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {
        AppUtils.showInterstitialAd(activity.context);
        // Checked first because an error response has no body; otherwise getMessage below would
        // throw.
        if (response.body() == null) {
            activity.showResult("Server Error!!", 0);
            return;
        }
        if (!response.isSuccessful() || response.body().getStatus() != 1) {
            activity.showResult(response.body().getMessage(), 0);
            return;
        }
        // Writes the balance under "walletbal", the same key SplashResponseCallback fills after
        // login.
        activity.prefs.putInt("walletbal", response.body().getBalance());
        activity.showResult(response.body().getMessage(), 1);
    }

    /**
     * Network failures are ignored.
     */
    @Override
    public final void onFailure(Call<SpinResponse> call, Throwable th) {
    }
}
