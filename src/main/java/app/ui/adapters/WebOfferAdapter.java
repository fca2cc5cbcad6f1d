/*
 * This adapter works over a list of WebOffer, with one item_web_offer row per offer. Binding sets
 * the offer's title and formats its coin value into the redeem_coins string. The list is read by
 * reference on every count and bind, and no click listener is set on any row.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;

import java.util.List;

import models.WebOffer;

/**
 * VisitActivity's web offers: title and coins. Rows take no taps; the screen's button opens the
 * first offer.
 */
public final class WebOfferAdapter extends RecyclerView.Adapter<WebOfferAdapter.WebOfferViewHolder> {
    /**
     * Used as given; the screen that owns it must notify the adapter after changing it.
     */
    public final List<WebOffer> offers;
    public final LayoutInflater inflater;

    public WebOfferAdapter(List<WebOffer> offers, Context context) {
        this.offers = offers;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public WebOfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WebOfferViewHolder(inflater.inflate(R.layout.item_web_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(WebOfferViewHolder holder, int position) {
        holder.titleView.setText(offers.get(position).getTitle());
        // The coin is a format argument of redeem_coins, resolved through the row's own context,
        // since the adapter keeps no context.
        holder.coinView.setText(holder.itemView.getContext().getString(R.string.redeem_coins, offers.get(position).getCoin()));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public static final class WebOfferViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView coinView;

        public WebOfferViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            // The coin text goes into the view whose id is tvdesc.
            coinView = itemView.findViewById(R.id.tvdesc);
        }
    }
}
