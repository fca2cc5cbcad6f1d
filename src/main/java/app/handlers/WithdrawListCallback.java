/*
 * Loads the redeem items for WithdrawActivity. A successful, non-empty reply hides the loading
 * view, shows the list and appends the items to activity.items. An unsuccessful or empty reply
 * changes nothing, and a network failure shows its message as a toast.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.jalmeza.status991.activities.WithdrawActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.RedeemItem;

public final class WithdrawListCallback implements Callback<List<RedeemItem>> {
    public final WithdrawActivity activity;
    public WithdrawListCallback(WithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }

    @Override
    public final void onResponse(Call<List<RedeemItem>> call, Response<List<RedeemItem>> response) {
        if (response.isSuccessful() && response.body().size() > 0) {
            activity.binding.loadingView.setVisibility(View.GONE);
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
            // Appended, so entries already in the list are kept.
            activity.items.addAll(response.body());
        }
    }

    @Override
    public final void onFailure(Call<List<RedeemItem>> call, Throwable th) {
        Toast.makeText(activity, "" + th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
