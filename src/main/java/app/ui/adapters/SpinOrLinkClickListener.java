/*
 * Handles taps on a promotion banner slide. A banner whose type is "spin", compared without regard
 * to case, opens SpinActivity; any other type opens the banner's URL with ACTION_VIEW. The
 * adapter, banner and holder are captured when the slide is bound.
 */
package app.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalmeza.status991.activities.SpinActivity;

import models.PromotionBanner;

public final class SpinOrLinkClickListener implements View.OnClickListener {

    public final ImageSliderAdapter adapter;
    public final PromotionBanner item;
    public final ImageSliderAdapter.ImageSliderViewHolder holder;

    public SpinOrLinkClickListener(ImageSliderAdapter adapter, PromotionBanner item, ImageSliderAdapter.ImageSliderViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ImageSliderAdapter adp = this.adapter;
        PromotionBanner pb = this.item;
        ImageSliderAdapter.ImageSliderViewHolder holder = this.holder;

        // "SPIN" and "Spin" both take the spin branch. A null type throws here, before either
        // branch runs.
        if (pb.getType().equalsIgnoreCase("spin")) {
            Intent i = new Intent(adp.context, SpinActivity.class);
            // The intent is built with the adapter's context but started from the slide view's
            // context.
            holder.rootView.getContext().startActivity(i);
        } else {
            // A null URL, or one that no installed app can open, is caught below and the tap ends
            // with no message.
            try {
                String url = pb.getUrl();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                holder.rootView.getContext().startActivity(i);
            } catch (Exception ignored) {
            }
        }
    }
}
