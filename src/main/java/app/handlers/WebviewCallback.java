/*
 * Handles the bonus reply for WebviewActivity. It closes the progress dialog if it is still
 * showing, saves the new wallet balance when the response succeeds with status 1, and reports the
 * outcome as a toast. A network failure closes the dialog and shows the error text.
 */
package app.handlers;

import android.widget.Toast;

import com.jalmeza.status991.activities.WebviewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.BonusResponse;

public final class WebviewCallback implements Callback<BonusResponse> {
    public final WebviewActivity activity;

    public WebviewCallback(WebviewActivity webviewActivity) {
        activity = webviewActivity;
    }

    @Override
    public final void onResponse(Call<BonusResponse> call, Response<BonusResponse> response) {
        WebviewActivity webviewActivity2 = activity;
        // Checked first so that a dialog already closed is not dismissed again.
        if (webviewActivity2.progressDialog.isShowing()) {
            webviewActivity2.progressDialog.dismiss();
        }
        // Both branches show the server message. Concatenating with "" turns a null message into
        // the text "null". An error status has no body and shows "Server Error!!".
        if (response.isSuccessful() && response.body().getStatus() == 1) {
            // The balance is saved before the toast, so the stored value is current once the
            // message appears.
            activity.prefs.saveWalletBalance(response.body().getBalance());
            Toast.makeText(activity.context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        } else if (response.body() == null) {
            Toast.makeText(activity.context, "Server Error!!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call<BonusResponse> call, Throwable th) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity.context, "" + th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
