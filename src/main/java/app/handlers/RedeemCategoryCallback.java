/*
 * Loads redeem items for a RedeemCategory screen. A successful, non-empty reply hides the loading
 * animation, shows the list and appends the items to category.items.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmeza.status991.activities.RedeemCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.RedeemItem;

public final class RedeemCategoryCallback implements Callback<List<RedeemItem>> {
    public final RedeemCategory category;
    public RedeemCategoryCallback(RedeemCategory redeemCategory) {
        category = redeemCategory;
    }

    @Override
    public final void onResponse(Call<List<RedeemItem>> call, Response<List<RedeemItem>> response) {
        // An unsuccessful or empty reply leaves the loading animation showing.
        if (response.isSuccessful() && response.body().size() > 0) {
            ((LottieAnimationView) category.binding.loadingView).setVisibility(View.GONE);
            ((RecyclerView) category.binding.recyclerView).setVisibility(View.VISIBLE);
            // Items are appended, so whatever the list already holds is kept.
            category.items.addAll(response.body());
        }
    }

    @Override
    public final void onFailure(Call<List<RedeemItem>> call, Throwable th) {
        // A null failure message is shown as "null".
        Toast.makeText(category.context, "" + th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
