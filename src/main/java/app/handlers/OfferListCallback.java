/*
 * Receives the offer list that OfferListFragment requests on each resume and fills the fragment's
 * shared items list. Every outcome hides the loading animation.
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

public final class OfferListCallback implements Callback<List<Offer>> {
    public final OfferListFragment fragment;

    public OfferListCallback(OfferListFragment offerListFragment) {
        fragment = offerListFragment;
    }

    @Override
    public final void onResponse(Call<List<Offer>> call, Response<List<Offer>> response) {
        // Because of the short circuit, the body's size is read only for a successful response.
        // Both failure cases show "No Offers Found" and leave the list hidden.
        if (!response.isSuccessful() || response.body().size() <= 0) {
            ((LottieAnimationView) fragment.binding.loadingView).setVisibility(View.GONE);
            Toast.makeText(fragment.requireActivity(), "No Offers Found", Toast.LENGTH_SHORT).show();
            return;
        }
        ((LottieAnimationView) fragment.binding.loadingView).setVisibility(View.GONE);
        ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.VISIBLE);
        // Offers are appended to items, the same list the adapter was built with.
        // Each resume fetches the list again, so the old rows go first.
        fragment.items.clear();
        fragment.items.addAll(response.body());
        // The list was changed in place, so the adapter must be told to redraw all rows.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailure(Call<List<Offer>> call, Throwable th) {
        // A network failure hides the animation but leaves the list view as it was; a null message
        // shows as "null".
        Toast.makeText(fragment.requireActivity(), "" + th.getMessage(), Toast.LENGTH_SHORT).show();
        ((LottieAnimationView) fragment.binding.loadingView).setVisibility(View.GONE);
    }
}
