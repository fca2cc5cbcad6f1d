/*
 * Handles the reply to the today-offer request sent by DelayedTask. It closes the progress dialog
 * that task opened and shows an interstitial ad for every reply. It saves the new wallet balance
 * only on status 1, and it shows the server message or "Server Error!!" as a toast.
 */
package app.handlers;

import android.widget.Toast;

import com.jalmeza.status991.activities.TodayOfferActivity;

import app.ui.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.SpinResponse;

public final class TodayOfferCallback implements Callback<SpinResponse> {
    public final TodayOfferActivity todayOfferActivity;

    public TodayOfferCallback(TodayOfferActivity activity) {
        todayOfferActivity = activity;
    }

    @Override
    public final void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {
        TodayOfferActivity todayOfferActivity2 = todayOfferActivity;
        // Dismissed only if still showing, so a dialog already closed elsewhere is left alone.
        if (todayOfferActivity2.progressDialog.isShowing()) {
            todayOfferActivity2.progressDialog.dismiss();
        }
        // The ad is shown before the message toast, on success and on error alike.
        AppUtils.showInterstitialAd(todayOfferActivity.context);
        // The balance changes only for a successful response with status 1. Both branches show the
        // server message; an error status, which has no body, shows "Server Error!!".
        if (response.isSuccessful() && response.body().getStatus() == 1) {
            todayOfferActivity.prefs.saveWalletBalance(response.body().getBalance());
            // Prefixing "" turns a null success message into the text "null".
            Toast.makeText(todayOfferActivity.context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        } else if (response.body() == null) {
            Toast.makeText(todayOfferActivity.context, "Server Error!!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(todayOfferActivity.context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A network failure only closes the dialog; unlike the response path, no toast is shown.
     */
    @Override
    public final void onFailure(Call<SpinResponse> call, Throwable th) {
        TodayOfferActivity todayOfferActivity2 = todayOfferActivity;
        if (todayOfferActivity2.progressDialog.isShowing()) {
            todayOfferActivity2.progressDialog.dismiss();
        }
    }
}
