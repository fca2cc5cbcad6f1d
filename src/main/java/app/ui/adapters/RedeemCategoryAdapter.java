/*
 * Shows RedeemItem entries as item_redeem_cat rows with a title and a Glide-loaded image, and
 * opens the withdraw screen for the tapped item. Each bind sets a RowClickListener with action 1,
 * which takes RowClickListener's redeem branch. That branch reads the item id through the holder's
 * adapter field. A single view type is used.
 */
package app.ui.adapters;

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
import models.RedeemItem;
import com.bumptech.glide.Glide;

public final class RedeemCategoryAdapter extends RecyclerView.Adapter {
    public List<RedeemItem> categories;
    public LayoutInflater inflater;
    public Context context;

    public RedeemCategoryAdapter(List<RedeemItem> modelCatList, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.categories = modelCatList;
        this.context = context;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = inflater.inflate(R.layout.item_redeem_cat, viewGroup, false);
        return new RedeemCategoryViewHolder(view);
    }

    /**
     * The parameter named adapter is the row's ViewHolder, not this adapter.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapter, int position) {
        RedeemCategoryViewHolder redeemCategoryViewHolder = (RedeemCategoryViewHolder) adapter;
        redeemCategoryViewHolder.titleView.setText(categories.get(position).getTitle());
        // An image named "gift.png" gives IMAGE_BASE_URL + "gift.png"; nothing is inserted between
        // the two.
        String imgUrl = ApiConfig.IMAGE_BASE_URL + categories.get(position).getImage();
        Glide.with(redeemCategoryViewHolder.adapter.context).load(imgUrl).into(redeemCategoryViewHolder.imageView);
        // Any action other than 0 reaches RowClickListener's default branch. That branch casts the
        // holder to RedeemCategoryViewHolder, so the holder type and the action code must match.
        adapter.itemView.setOnClickListener(new RowClickListener(adapter, position, 1));
    }


    @Override
     public final int getItemViewType(int position) {
        return RedeemCategoryViewHolder.VIEW_TYPE;
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    public final class RedeemCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RoundedImageView imageView;
        public static final int VIEW_TYPE = 0;
        /**
         * Lets RowClickListener reach the categories list and context from the holder alone.
         */
        public final RedeemCategoryAdapter adapter = RedeemCategoryAdapter.this;

        public RedeemCategoryViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.imageView = itemView.findViewById(com.karumi.dexter.R.id.image);
        }
    }
}
