/*
 * Handles the reply to the login request sent from DemoLoginActivity. A body status of 201 carries
 * user data and a token, both passed through AppUtils.decodeBase64Twice. The data is parsed as
 * JSON, and the session, bearer token and wallet balance are stored in the activity's preferences
 * before MainActivity is started. Any other reply shows the server's message, or a fixed text, in
 * the activity's message dialog, whose close button dismisses it through SwitchClickListener type
 * 0.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import text.TextBuilder;
import app.ui.AppUtils;
import app.ui.Prefs;
import com.jalmeza.status991.R;
import com.jalmeza.status991.activities.DemoLoginActivity;
import com.jalmeza.status991.activities.MainActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.LoginResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginCallback implements Callback<LoginResponse> {
    public final DemoLoginActivity activity;

    @Override
    public void onFailure(final Call<LoginResponse> call, final Throwable t) {
        // A failure is both logged and toasted, and the progress dialog is closed only if it is
        // still open.
        Log.e("login_failer", TextBuilder.of("onFailure: ").append(t.getMessage()).toString());
        Toast.makeText(activity.context, TextBuilder.of("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();

    }

    @Override
    public void onResponse(final Call<LoginResponse> call, final Response<LoginResponse> response) {
        // The progress dialog is closed first, so it is gone whichever path follows.
        if (this.activity.progressDialog.isShowing())
            this.activity.progressDialog.dismiss();
        // This outer try swallows any other exception, such as a null body on a successful reply,
        // leaving the user with only the closed progress dialog.
        try {
            // Only status 201 in the body counts as a login; any other status, even on an HTTP
            // success, goes to the message dialog.
            if (response.isSuccessful() && response.body().getStatus() == 201) {
                try {
                    final JSONObject authKey = new JSONObject(AppUtils.decodeBase64Twice(response.body().getData()));
                    final String loginToken = AppUtils.decodeBase64Twice(response.body().getToken());
                    Prefs prefs = activity.prefs;
                    // getString throws JSONException if uid, email or name is missing, which skips
                    // both saving and navigation; optString lets refferal_id be absent.
                    String userId = authKey.getString("uid");
                    String userEmail = authKey.getString("email");
                    String userName = authKey.getString("name");
                    // The token is stored with a "Bearer " prefix, so a decoded token abc is saved
                    // as "Bearer abc".
                    prefs.saveUserSession(userId, userEmail, userName, authKey.optString("refferal_id"), "Bearer " + loginToken, null);
                    Prefs pref_wallet = activity.prefs;
                    // getInt throws if balance is missing, and by then the session has already
                    // been saved.
                    pref_wallet.putInt("walletbal", authKey.getInt("balance"));
                    Prefs pref_r_id = activity.prefs;
                    pref_r_id.putString("personud","01010101");

                    // The login screen is not finished here, so it stays on the back stack under
                    // MainActivity.
                    final Intent i = new Intent(activity.context, MainActivity.class);
                    activity.startActivity(i);
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                } catch (final JSONException exception) {
                    exception.printStackTrace();
                }
            } else {
                DemoLoginActivity activity = this.activity;
                String string2;

                // This fallback text is kept when the body is null, as it is for an HTTP error
                // reply.
                string2 = "Server Error!!";
                if (response.body() != null)
                    string2 = response.body().getMessage();
                // The text and the close listener are set again every time an error is shown.
                activity.messageDialog.show();
                ((TextView) activity.messageDialog.findViewById(R.id.txt)).setText(string2);
                activity.messageDialog.findViewById(R.id.close).setOnClickListener(new SwitchClickListener(activity, 0));
            }
        } catch (Exception unused) {
        }
    }

    public LoginCallback(final DemoLoginActivity activity) {
        this.activity = activity;
    }
}
