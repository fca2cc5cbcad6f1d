/*
 * Lists Offer entries in the same item_apps layout as OfferAdapter, showing name, coins and image,
 * but gives rows no action: each bind installs the shared NoOpClickListener. Holders hold no
 * reference to the adapter, so binding reads the list and context straight from the adapter's
 * fields. A single view type is used, and the item count follows the held list.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.bumptech.glide.Glide;
import text.TextBuilder;

public final class SimpleOfferAdapter extends RecyclerView.Adapter {
    public List<Offer> offers;
    
    public LayoutInflater inflater;
    

    public Context context;

    public SimpleOfferAdapter(List<Offer> modelCatList, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.offers = modelCatList;
        SharedPreferences pref = context.getSharedPreferences("com.jalmeza.status991a", Context.MODE_PRIVATE);
        pref.edit();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = inflater.inflate(R.layout.item_apps, viewGroup, false);
        return new OfferViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;
        offerViewHolder.nameView.setText(TextBuilder.of("").append(offers.get(position).getName()).toString());
        // As with the name, the coin value goes through TextBuilder so it reaches setText as a
        // String.
        offerViewHolder.coinsView.setText(TextBuilder.of("").append(offers.get(position).getCoins()).toString());
        String imgUrl = ApiConfig.IMAGE_BASE_URL + offers.get(position).getImage();
        Glide.with(context).load(imgUrl).into(offerViewHolder.imageView);
        // Setting the listener on every bind replaces any listener the recycled view carried. The
        // row stays clickable, but a tap does nothing.
        viewHolder.itemView.setOnClickListener(NoOpClickListener.NO_OP_CLICK_LISTENER);
    }

    @Override
    public final int getItemViewType(int position) {
        return OfferViewHolder.VIEW_TYPE;
    }
    

    @Override
    public final int getItemCount() {
        return offers.size();
    }

    public final class OfferViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        

        public RoundedImageView imageView;
        public TextView coinsView;


        /**
         * Returned by getItemViewType for every row.
         */
        public static final int VIEW_TYPE = 0;

        public OfferViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tvName);
            this.imageView = itemView.findViewById(com.karumi.dexter.R.id.image);
            this.coinsView = itemView.findViewById(R.id.coins);
            TextView descView = (TextView) itemView.findViewById(R.id.tvdesc);
            
        }

    }
}
