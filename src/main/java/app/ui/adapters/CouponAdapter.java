/*
 * Binds CouponItem entries into row_scratch rows, where each row has a coupon text and a thumbnail
 * that covers it. onCreateViewHolder inflates the row and the holder looks up both views once.
 * onBindViewHolder then sets their visibility and text from the item's status on every bind and
 * logs the title each time. The list is held by reference, and its size is the item count.
 */
package app.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;

import java.util.List;

import models.CouponItem;
import text.TextBuilder;

/**
 * Scratch coupon rows. Status 1 coupons show their title; the others stay covered.
 */
public final class CouponAdapter extends RecyclerView.Adapter {
    public List<CouponItem> coupons;
    /**
     * Inflater taken from the constructor's context. Because the field has the same name as the
     * class, the inflate call below resolves to this field and not to the type.
     */
    public android.view.LayoutInflater LayoutInflater;

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    public CouponAdapter(Context context, List<CouponItem> coupons) {

        this.LayoutInflater = android.view.LayoutInflater.from(context);
        this.coupons = coupons;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.inflate(R.layout.row_scratch, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        // Written at error level on every bind, under the tag coupon_item, with the title appended
        // to the fixed prefix.
        Log.e("coupon_item", TextBuilder.of("onBindViewHolder: ").append(coupons.get(position).getTitle()).toString());

        // Other statuses restore the cover and clear the text, which a recycled holder may
        // still show from its last binding.
        if (coupons.get(position).getStatus() == 1) {
            // Hiding the thumbnail uncovers the coupon text that is set on the next line.
            couponViewHolder.thumbnailView.setVisibility(View.GONE);
            couponViewHolder.couponView.setText(coupons.get(position).getTitle());
        } else {
            couponViewHolder.thumbnailView.setVisibility(View.VISIBLE);
            couponViewHolder.couponView.setText("");
        }


    }

    @Override
    public final int getItemCount() {
        // Read fresh on each call, so the count follows the held list as it is now.
        return coupons.size();
    }

    public final class CouponViewHolder extends RecyclerView.ViewHolder {

        public TextView couponView;

        public ImageView thumbnailView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            TextView titleView = (TextView) itemView.findViewById(com.karumi.dexter.R.id.title);
            this.couponView = itemView.findViewById(R.id.coupon);
            this.thumbnailView = itemView.findViewById(R.id.thumbnail);

        }
    }
}
