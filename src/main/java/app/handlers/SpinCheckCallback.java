/*
 * Applies the spin status reply to SpinActivity. The message is parsed as an integer into
 * AppUtils.counter, and a zero count marks spins complete in prefs. Verify mode sets
 * AppUtils.interstitialLoaded, and the title shows the colour count over the message. Failures are
 * ignored.
 */
package app.handlers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.AppUtils;

import com.jalmeza.status991.activities.SpinActivity;

import models.SpinResponse;

public final class SpinCheckCallback implements Callback<SpinResponse> {

    private final SpinActivity activity;

    public SpinCheckCallback(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {
        if (response.isSuccessful()) {
            // A non-numeric message throws NumberFormatException here, before any state changes.
            AppUtils.counter = Integer.parseInt(response.body().getMessage());
            if (AppUtils.counter == 0) {
                activity.prefs.setSpinComplete(true);
            }
            AppUtils.interstitialLoaded = response.body().isVerifyMode();
            activity.binding.titleText.setText(new StringBuilder().append("Total color ").append(response.body().getColorCount()).append("/").append(response.body().getMessage()).toString());
        }
    }

    @Override
    public void onFailure(Call<SpinResponse> call, Throwable t) {
        // no-op
    }
}
