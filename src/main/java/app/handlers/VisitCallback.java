/*
 * Handles the reply after a visit in VisitActivity. On success with status 1 it drops the first
 * entry from the activity's list, reloads the list when it runs low, saves the new balance and
 * shows the message. Other replies and network failures close the progress dialog and show a
 * message.
 */
package app.handlers;

import android.widget.Toast;

import com.jalmeza.status991.activities.VisitActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.SpinResponse;

public final class VisitCallback implements Callback<SpinResponse> {
    public final VisitActivity activity;


    public VisitCallback(VisitActivity visitActivity) {
        activity = visitActivity;
    }

    @Override
    public final void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {
        VisitActivity visitActivity = activity;
        if (visitActivity.progressDialog.isShowing()) {
            visitActivity.progressDialog.dismiss();
        }
        if (response.isSuccessful() && response.body().getStatus() == 1) {
            VisitActivity visitActivity2 = activity;
            // The list must hold at least one entry when a success arrives, or remove(0) throws.
            visitActivity2.items.remove(0);
            visitActivity2.adapter.notifyDataSetChanged();
            // reload once fewer than five entries remain
            if (visitActivity2.items.size() < 5) {
                visitActivity2.items.clear();
                visitActivity2.loadItems();
            }
            activity.prefs.saveWalletBalance(response.body().getBalance());
            Toast.makeText(activity.context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        } else if (response.body() == null) {
            Toast.makeText(activity.context, "Server Error!!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call<SpinResponse> call, Throwable th) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // A null failure message is shown as "null".
        Toast.makeText(activity.context, "" + th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
