package app.handlers;

import android.view.View;

import app.ui.adapters.ImageSliderAdapter;

import com.jalmeza.status991.activities.Home;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

import models.PromotionBanner;

public final class SliderCallback implements db.d_2<List<PromotionBanner>> {

    private final Home home;
    private final SliderView sliderView;

    public SliderCallback(Home home,SliderView sliderView) {
        this.home = home;
        this.sliderView = sliderView;
    }

    @Override
    public void f(db.b_2<List<PromotionBanner>> call, db.z_2<List<PromotionBanner>> response) {
        if (response.a() && response.b.size() > 0) {
            final ImageSliderAdapter adapter = new ImageSliderAdapter(this.home.activity, response.b);
            sliderView.setSliderAdapter(adapter);
        } else {
            home.binding.sliderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void e(db.b_2<List<PromotionBanner>> call, Throwable t) {
        // no-op
    }
}
