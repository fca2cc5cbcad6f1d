package app.handlers;

import app.ui.AppUtils;

import com.jalmeza.status991.activities.LuckyLifafa;

import models.SpinResponse;

public final class LuckyLifafaCallback implements db.d_2<SpinResponse> {

    private final LuckyLifafa activity;

    public LuckyLifafaCallback(LuckyLifafa activity) {
        this.activity = activity;
    }

    @Override
    public void f(db.b_2<SpinResponse> call, db.z_2<SpinResponse> response) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        AppUtils.showInterstitialAd(activity.activity);
        try {
            if (response.a() && response.b.getStatus() == 201) {
                activity.showResult(response.b.getMessage(), 1);
            } else {
                activity.showResult(response.b.getMessage(), 0);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void e(db.b_2<SpinResponse> call, Throwable t) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
    }
}
