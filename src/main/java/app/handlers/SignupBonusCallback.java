/*
 * Handles the signup bonus reply for SingupinfoActivity, dismissing its progress dialog on every
 * outcome first. A successful reply with status 201 toasts success, stores the returned wallet
 * balance and moves on to ReferActivity. A null body toasts a server error, and any other body
 * toasts the server's message. Transport failures toast the throwable's message.
 */
package app.handlers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;
import android.widget.Toast;

import com.jalmeza.status991.R;
import com.jalmeza.status991.activities.ReferActivity;
import com.jalmeza.status991.activities.SingupinfoActivity;

import models.BonusResponse;

public final class SignupBonusCallback implements Callback<BonusResponse> {

    private final SingupinfoActivity activity;

    public SignupBonusCallback(SingupinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BonusResponse> call, Response<BonusResponse> response) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        if (response.isSuccessful() && response.body().getStatus() == 201) {
            Toast.makeText(activity, "Bonus Claimed Successfully", Toast.LENGTH_SHORT).show();
            activity.prefs.saveWalletBalance(response.body().getBalance());
            activity.overridePendingTransition(R.anim.exit, R.anim.enter);
            // The new screen is opened from activity.activity rather than from the callback's own
            // activity reference.
            activity.startActivity(new Intent(activity.activity, ReferActivity.class));
        } else if (response.body() == null) {
            Toast.makeText(activity, "Server Error!!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BonusResponse> call, Throwable t) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        // Concatenating onto an empty string shows "null" instead of throwing when the throwable
        // has no message.
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
