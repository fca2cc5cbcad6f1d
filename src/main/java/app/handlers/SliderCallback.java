/*
 * Fills the Home screen's promotion slider. A successful, non-empty banner list becomes a new
 * ImageSliderAdapter on the given SliderView. Any other reply hides the banner container. A
 * network failure changes nothing, so the container stays as it was.
 */
package app.handlers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

import app.ui.adapters.ImageSliderAdapter;

import com.jalmeza.status991.activities.Home;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

import models.PromotionBanner;

public final class SliderCallback implements Callback<List<PromotionBanner>> {

    private final Home home;
    private final SliderView sliderView;

    /**
     * sliderView is passed separately from home, so the callback fills whichever slider the caller
     * chose.
     */
    public SliderCallback(Home home,SliderView sliderView) {
        this.home = home;
        this.sliderView = sliderView;
    }

    @Override
    public void onResponse(Call<List<PromotionBanner>> call, Response<List<PromotionBanner>> response) {
        if (response.isSuccessful() && response.body().size() > 0) {
            final ImageSliderAdapter adapter = new ImageSliderAdapter(this.home.activity, response.body());
            sliderView.setSliderAdapter(adapter);
        } else {
            home.binding.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<PromotionBanner>> call, Throwable t) {
        // no-op
    }
}
