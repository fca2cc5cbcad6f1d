package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.jalmeza.status991.R;
import com.jalmeza.status991.activities.ReferActivity;
import com.jalmeza.status991.activities.SingupinfoActivity;

import models.BonusResponse;

public final class SignupBonusCallback implements db.d_2<BonusResponse> {

    private final SingupinfoActivity activity;

    public SignupBonusCallback(SingupinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(db.b_2<BonusResponse> call, db.z_2<BonusResponse> response) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        if (response.a() && response.b.getStatus() == 201) {
            Toast.makeText(activity, "Bonus Claimed Successfully", Toast.LENGTH_SHORT).show();
            activity.prefs.saveWalletBalance(response.b.getWallet());
            activity.overridePendingTransition(R.anim.exit, R.anim.enter);
            activity.startActivity(new Intent(activity.activity, ReferActivity.class));
        } else {
            Toast.makeText(activity, response.b.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void e(db.b_2<BonusResponse> call, Throwable t) {
        // no-op
    }
}
