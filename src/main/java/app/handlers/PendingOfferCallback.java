/*
 * Fills PendingOfferFragment's list with the pending offers returned by the server.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.Offer;

public final class PendingOfferCallback implements Callback<List<Offer>> {
    public final PendingOfferFragment fragment;


    public PendingOfferCallback(PendingOfferFragment pendingOfferFragment) {
        fragment = pendingOfferFragment;
    }

    @Override
    public final void onResponse(Call<List<Offer>> call, Response<List<Offer>> response) {
        // An unsuccessful or empty reply returns silently, so the loading animation stays on
        // screen and no message appears.
        if (!response.isSuccessful() || response.body().size() <= 0) {
            return;
        }
        ((LottieAnimationView) fragment.binding.loadingView).setVisibility(View.GONE);
        ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.VISIBLE);
        // Adds without clearing; the fragment's list is created fresh in the same onCreateView
        // that sends the request.
        fragment.items.addAll(response.body());
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailure(Call<List<Offer>> call, Throwable th) {
        // On failure the animation is hidden and the error text is shown, with a null message
        // shown as "null".
        Toast.makeText(fragment.requireActivity(), "" + th.getMessage(), Toast.LENGTH_SHORT).show();
        ((LottieAnimationView) fragment.binding.loadingView).setVisibility(View.GONE);
    }
}
