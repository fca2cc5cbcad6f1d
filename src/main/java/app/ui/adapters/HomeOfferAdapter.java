/*
 * Shows HomeCategory entries as item_home_offer rows, each with a title, a drawable from resources
 * and a tinted background. Binding reads the item's title and drawableRes fields directly. The
 * background tint is picked from the row's position, so each of the first five rows gets a fixed
 * color. Only one view type is used, and no click handling is set here.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.data.HomeCategory;

public final class HomeOfferAdapter extends RecyclerView.Adapter {

    public List<HomeCategory> offers;
    public LayoutInflater inflater;
    public Context context;


    public HomeOfferAdapter(List<HomeCategory> modelCatList, Context context) {

        this.inflater = LayoutInflater.from(context);
        this.offers = modelCatList;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        View view = inflater.inflate(R.layout.item_home_offer, parent, false);
        return new HomeOfferViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeOfferViewHolder homeOfferViewHolder = (HomeOfferViewHolder) holder;
        // The tint depends on the position, not on the item: position 2 gets #6528F7 whatever
        // category sits there. Positions 5 and above make no tint call and keep whatever tint the
        // view already has.
        if (position == 0) {
            homeOfferViewHolder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF6666")));
        } else if (position == 1) {
            homeOfferViewHolder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#9288F8")));
        } else if (position == 2) {
            homeOfferViewHolder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6528F7")));
        } else if (position == 3) {
            homeOfferViewHolder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#9BE8D8")));
        } else if (position == 4) {
            homeOfferViewHolder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E7B10A")));
        }

        homeOfferViewHolder.titleView.setText(offers.get(position).title);
        // drawableRes has to be a valid drawable resource id. It is resolved through the adapter's
        // context on each bind, and an unknown id makes the resource lookup throw.
        homeOfferViewHolder.imageView.setImageDrawable(context.getResources().getDrawable(offers.get(position).drawableRes));
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final int getItemCount() {
        return offers.size();
    }

    public final class HomeOfferViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RoundedImageView imageView;
        /**
         * The layout whose background tint marks the row's slot.
         */
        public RelativeLayout backgroundLayout;


        public HomeOfferViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(com.karumi.dexter.R.id.title);
            this.imageView = itemView.findViewById(com.karumi.dexter.R.id.image);
            this.backgroundLayout = itemView.findViewById(R.id.layout);
        }
    }
}
