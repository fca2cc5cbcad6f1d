/*
 * Feeds an auto image slider with PromotionBanner entries. Each slide loads the banner's image and
 * gets a SpinOrLinkClickListener. The listener is rebuilt on every bind with the banner at that
 * position, so a reused slide view acts on the banner it currently shows. getCount follows the
 * size of the held list.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmeza.status991.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

import app.api.ApiConfig;
import models.PromotionBanner;

public final class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageSliderViewHolder> {

    public Context context;
    public List<PromotionBanner> images;

    public ImageSliderAdapter(Context context, List<PromotionBanner> images) {
        this.context = context;
        this.images = images;
        p();

    }

    @Override
    public final int getCount() {
        return images.size();
    }

    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates item_slider with the parent's own context rather than the stored one.
        return new ImageSliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false));
    }

    /** Loads the banner's picture; a tap opens the spin screen or the banner's link. */
    @Override
    public void onBindViewHolder(ImageSliderViewHolder holder, int position) {
        PromotionBanner banner = images.get(position);
        // An image named "b1.jpg" loads IMAGE_BASE_URL + "b1.jpg"; no separator is added between
        // the two.
        Glide.with(holder.rootView.getContext()).load(ApiConfig.IMAGE_BASE_URL + banner.getImage()).into(holder.imageView);
        holder.rootView.setOnClickListener(new SpinOrLinkClickListener(this, banner, holder));
    }

    public static final class ImageSliderViewHolder extends SliderViewAdapter.ViewHolder {
        /**
         * The whole slide view. It receives the click listener and supplies the context for Glide
         * and for starting activities.
         */
        public View rootView;
        public ImageView imageView;

        public ImageSliderViewHolder(View itemView) {
            super(itemView);
            ImageView imageGifContainer;
            TextView textView;

            imageView = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textView = itemView.findViewById(R.id.tv_auto_image_slider);
            rootView = itemView;
        }
    }
}
