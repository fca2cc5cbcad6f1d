package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.status991.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

import models.PromotionBanner;

/**
 * Slider of promotion banners, one page per list entry.
 */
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

    public static final class ImageSliderViewHolder extends SliderViewAdapter.ViewHolder {
        /**
         * Kept so click handlers can start activities from the view's own context.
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
