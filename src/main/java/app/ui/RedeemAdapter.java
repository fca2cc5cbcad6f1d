/*
 * Shows a list of RedeemItem rows, each with a title, a coin requirement and an image loaded by
 * Glide from ApiConfig.IMAGE_BASE_URL plus the item's image path. A click on a row goes to a
 * DialogClickListener, which gets the holder, the position and 1. The holder exposes the adapter
 * so that listener can reach its prefs, items and context. The list is kept by reference, so
 * caller changes appear only after a notify call.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.api.ApiConfig;
import app.handlers.DialogClickListener;
import com.bumptech.glide.Glide;
import models.RedeemItem;
import text.TextBuilder;

public final class RedeemAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<RedeemItem> items;
    public Context context;

    public Prefs prefs;


    public RedeemAdapter(List<RedeemItem> bankList, Context context) {
        this.inflater = LayoutInflater.from(context);

        this.items = bankList;
        this.context = context;
        prefs = new Prefs(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_redeem, parent, false);

        return new RedeemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RedeemViewHolder redeemViewHolder = ((RedeemViewHolder) holder);
        redeemViewHolder.title.setText(TextBuilder.of("").append(items.get(position).getTitle()).toString());
        // The coin value is followed by "Coin Required" with no space, so a coin of 50 shows
        // "50Coin Required".
        redeemViewHolder.description.setText(TextBuilder.of("").append(items.get(position).getCoin()).append("Coin Required").toString());
        // The image path is appended straight to IMAGE_BASE_URL, so it must be relative to that
        // base.
        Glide.with(context)
                .load(ApiConfig.IMAGE_BASE_URL + items.get(position).getImage())
                .into(redeemViewHolder.image);
        // The position is fixed when the row is bound, so the adapter must be notified and rows
        // rebound whenever items change.
        redeemViewHolder.itemView.setOnClickListener(new DialogClickListener(redeemViewHolder, position, 1));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the one item_redeem layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class RedeemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        public RoundedImageView image;
        /**
         * The outer adapter, read by DialogClickListener for its prefs, items and context.
         */
        public final RedeemAdapter adapter = RedeemAdapter.this;

        public RedeemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            image = itemView.findViewById(com.karumi.dexter.R.id.image);
            description = itemView.findViewById(R.id.tvdesc);
        }
    }
}
