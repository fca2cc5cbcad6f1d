/*
 * Handles the promo-code reply for PromoCodeActivity. It always closes the progress dialog and
 * shows an interstitial ad, then reports the server's message through showResult. The new wallet
 * balance is saved only when the status is 1.
 */
package app.handlers;

import com.jalmeza.status991.activities.PromoCodeActivity;

import app.ui.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.SpinResponse;

public final class PromoCodeCallback implements Callback<SpinResponse> {
    public final PromoCodeActivity activity;
    public PromoCodeCallback(PromoCodeActivity promoCodeActivity) {
        activity = promoCodeActivity;
    }

    @Override
    public final void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {
        activity.progressDialog.dismiss();
        // Any exception from the ad or from the result display is swallowed.
        try {
            AppUtils.showInterstitialAd(activity.context);
            // Checked first because an error response carries no body. showResult gets 2 on every
            // failed path and 1 only on success.
            if (response.body() == null) {
                activity.showResult("Server Error!!", 2);
                return;
            }
            if (!response.isSuccessful() || response.body().getStatus() != 1) {
                activity.showResult(response.body().getMessage(), 2);
            } else {
                activity.prefs.saveWalletBalance(response.body().getBalance());
                activity.showResult(response.body().getMessage(), 1);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailure(Call<SpinResponse> call, Throwable th) {
        // A network failure only closes the dialog, and nothing is shown.
        activity.progressDialog.dismiss();
    }
}
