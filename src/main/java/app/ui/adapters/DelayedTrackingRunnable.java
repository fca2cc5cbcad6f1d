package app.ui.adapters;

import android.app.Activity;

import models.BonusResponse;

import network.ApiClient;
import network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a visited offer to the API, 20 seconds after the tap.
 */
public final class DelayedTrackingRunnable implements Runnable {

    public final OfferAdapter.DetailedOfferViewHolder holder;
    public final int position;
    /** The tapped offer's id, taken when the runnable is made: the list may reload before it runs. */
    public final String offerId;

    public DelayedTrackingRunnable(OfferAdapter.DetailedOfferViewHolder holder, int pos) {
        this.holder = holder;
        this.position = pos;
        this.offerId = holder.adapter.offers.get(pos).getId();
    }

    @Override
    public final void run() {
        OfferAdapter.DetailedOfferViewHolder holder = this.holder;
        int pos = this.position;
        OfferAdapter adapter = holder.adapter;
        // The id of the offer that was tapped, whatever the list holds now.
        String offerId = this.offerId;
        ((ApiService) ApiClient.getInstance(adapter.context).getService())
                .sendAppsLog(offerId, adapter.subIdProvider.getUid())
                .enqueue(new Callback<BonusResponse>() {
                    // The reply is not read.
                    @Override
                    public void onResponse(Call<BonusResponse> call, Response<BonusResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<BonusResponse> call, Throwable t) {
                    }
                });
    }
}
