package app.ui.adapters;

import android.app.Activity;

import androidx.lifecycle.e0_2;

import network.ApiClient;
import network.ApiService;

/**
 * Reports a visited offer to the API, 20 seconds after the tap.
 */
public final class DelayedTrackingRunnable implements Runnable {

    public final OfferAdapter.DetailedOfferViewHolder holder;
    public final int position;

    public DelayedTrackingRunnable(OfferAdapter.DetailedOfferViewHolder holder, int pos) {
        this.holder = holder;
        this.position = pos;
    }

    @Override
    public final void run() {
        OfferAdapter.DetailedOfferViewHolder holder = this.holder;
        int pos = this.position;
        OfferAdapter adapter = holder.adapter;
        // The offer is read again at run time, so the id is that of the item at this index now.
        String offerId = adapter.offers.get(pos).getId();
        ((ApiService) ApiClient.getInstance(adapter.context).getService())
                .sendAppsLog(offerId, adapter.subIdProvider.getUid())
                .enqueue(new e0_2());
    }
}
