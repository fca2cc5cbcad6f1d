package app.handlers;

import android.widget.Toast;

import models.SpinResponse;

/**
 * Handles scratch reward response
 */
public final class ScratchResponseCallback implements db.d_2<SpinResponse> {

    private final ScratchCardFragment fragment;

    public ScratchResponseCallback(ScratchCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f(db.b_2<SpinResponse> call, db.z_2<SpinResponse> response) {
        fragment.progressDialog.dismiss();

        if (response.a() && response.b.getStatus() == 1) {
            fragment.sessionManager.saveWalletBalance(response.b.getWallet());
            Toast.makeText(fragment.activity, "" + response.b.getMessage(), Toast.LENGTH_SHORT).show();
            fragment.showResultDialog(response.b.getMessage(), 1);
        } else {
            fragment.showResultDialog(response.b.getMessage(), 0);
        }
    }

    @Override
    public void e(db.b_2<SpinResponse> call, Throwable t) {
        fragment.progressDialog.dismiss();
    }
}
