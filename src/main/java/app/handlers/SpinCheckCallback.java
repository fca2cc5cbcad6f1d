package app.handlers;

import app.ui.AppUtils;

import com.jalmeza.status991.activities.SpinActivity;

import models.SpinResponse;

public final class SpinCheckCallback implements db.d_2<SpinResponse> {

    private final SpinActivity activity;

    public SpinCheckCallback(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(db.b_2<SpinResponse> call, db.z_2<SpinResponse> response) {
        if (response.a()) {
            AppUtils.counter = Integer.parseInt(response.b.getMessage());
            if (AppUtils.counter == 0) {
                activity.prefs.setSpinComplete(true);
            }
            AppUtils.interstitialLoaded = response.b.isAdRequired();
            activity.binding.totalColorText.setText(new StringBuilder().append("Total color ").append(response.b.getCount()).append("/").append(response.b.getMessage()).toString());
        }
    }

    @Override
    public void e(db.b_2<SpinResponse> call, Throwable t) {
        // no-op
    }
}
