/*
 * Handles the reply to a MathActivity request. On a successful response with status 1 it saves the
 * wallet balance, stores the count and limit in MathActivity's static fields, shows the count in
 * the title and refreshes the views. Any other reply changes nothing, and a network failure is
 * only logged.
 */
package app.handlers;

import android.util.Log;

import com.jalmeza.status991.activities.MathActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.SpinResponse;

public final class MathCallback implements Callback<SpinResponse> {
    public final MathActivity activity;


    public MathCallback(MathActivity mathActivity) {
        activity = mathActivity;
    }

    @Override
    public final void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getStatus() == 1) {
                activity.prefs.saveWalletBalance(response.body().getBalance());
                // The message must be an integer string, otherwise parseInt throws after the
                // balance has already been saved.
                MathActivity.count = Integer.parseInt(response.body().getMessage());
                activity.binding.title.setText("" + MathActivity.count);
                // count and limit are static, so every MathActivity instance sees these values.
                MathActivity.limit = response.body().getLimit();
                activity.updateViews();
                response.body().getMessage().equals("0");
            }
        }
    }

    @Override
    public final void onFailure(Call<SpinResponse> call, Throwable th) {
        Log.e("onFailure_", "onFailure:  " + th.getMessage());
    }
}
