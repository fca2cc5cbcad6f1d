/*
 * Lists Offer entries in item_apps rows showing name, coin count and image, and makes each row
 * open the offer's link. The adapter holds the list, the context, a Prefs object and
 * advertisingId. RowClickListener and DelayedTrackingRunnable read these through the holder's
 * adapter field when a row is tapped. Each bind sets a fresh RowClickListener with action 0 and
 * the bound position, so a tap acts on the offer at that position.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.api.ApiConfig;
import models.Offer;
import app.ui.Prefs;
import com.bumptech.glide.Glide;
import text.TextBuilder;

public final class OfferAdapter extends RecyclerView.Adapter {

    public List<Offer> offers;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Built from the context in the constructor. Its getUid value fills the subid placeholder of
     * offer links and is sent with the delayed visit report.
     */
    public Prefs subIdProvider;


    public OfferAdapter(List<Offer> modelCatList, Context context) {

        this.inflater = LayoutInflater.from(context);
        this.offers = modelCatList;
        this.context = context;
        this.subIdProvider = new Prefs(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_apps, parent,
                false);
        return new DetailedOfferViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailedOfferViewHolder detailedOfferViewHolder = (DetailedOfferViewHolder) holder;
        AsyncTask.execute(new androidx.activity.g_2(detailedOfferViewHolder, 4));
        // Appending to an empty TextBuilder turns the value into a String before setText. For the
        // coin value below, this means that if getCoins returns a number it is shown as text and
        // not taken as a string resource id.
        detailedOfferViewHolder.nameView.setText(TextBuilder.of("").append(offers.get(position).getName()).toString());
        detailedOfferViewHolder.coinsView.setText(TextBuilder.of("").append(offers.get(position).getCoins()).toString());
        String imgUrl = ApiConfig.IMAGE_BASE_URL + offers.get(position).getImage();
        Glide.with(detailedOfferViewHolder.adapter.context).load(imgUrl).into(detailedOfferViewHolder.imageView);
        // Action 0 sends RowClickListener down its offer branch, which opens the link and
        // schedules the delayed report.
        holder.itemView.setOnClickListener(new RowClickListener(holder, position, 0));
    }

    @Override
    public final int getItemViewType(int position) {
        return DetailedOfferViewHolder.VIEW_TYPE;
    }

    @Override
     public final int getItemCount() {
        return offers.size();
    }

    /**
     * Read by RowClickListener to fill the gaid placeholder of offer links.
     */
    public String advertisingId = "";

    public final class DetailedOfferViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RoundedImageView imageView;
        public TextView coinsView;
        public static final int VIEW_TYPE = 0;
        /**
         * Gives listeners that hold only the holder access to offers, context, subIdProvider and
         * advertisingId.
         */
        public final OfferAdapter adapter = OfferAdapter.this;

        public DetailedOfferViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tvName);
            this.imageView = itemView.findViewById(com.karumi.dexter.R.id.image);
            this.coinsView = itemView.findViewById(R.id.coins);
            TextView descView = itemView.findViewById(R.id.tvdesc);
        }
    }
}
