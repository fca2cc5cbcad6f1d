/*
 * Finishes a scratch claim for ScratchCardFragment, and every reply or failure first dismisses the
 * fragment's progress dialog. Status 1 in a successful reply saves the new balance, toasts the
 * message and shows the success result. Otherwise, a null body gives a server-error result, and
 * any other body shows its message as a failure.
 */
package app.handlers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import models.SpinResponse;

/**
 * Handles scratch reward response
 */
public final class ScratchResponseCallback implements Callback<SpinResponse> {

    private final ScratchCardFragment fragment;

    public ScratchResponseCallback(ScratchCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {
        fragment.progressDialog.dismiss();

        if (response.isSuccessful() && response.body().getStatus() == 1) {
            fragment.sessionManager.saveWalletBalance(response.body().getBalance());
            Toast.makeText(fragment.activity, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
            fragment.showResultDialog(response.body().getMessage(), 1);
        } else if (response.body() == null) {
            fragment.showResultDialog("Server Error!!", 0);
        } else {
            fragment.showResultDialog(response.body().getMessage(), 0);
        }
    }

    @Override
    public void onFailure(Call<SpinResponse> call, Throwable t) {
        fragment.progressDialog.dismiss();
        // A transport failure gives only a toast, not the result dialog; concatenating onto ""
        // shows "null" when the message is missing.
        Toast.makeText(fragment.activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
