/*
 * Completes login for SplashActivity. A reply is accepted only when it is successful with status
 * 201. Its data and token are each decoded with AppUtils.decodeBase64Twice, the user session and
 * wallet balance are stored in Prefs, and onLoginResult(true) is called. Any other reply, or a
 * network failure, calls onLoginResult(false).
 */
package app.handlers;

import com.jalmeza.status991.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppUtils;
import app.ui.Prefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.LoginResponse;

public final class SplashResponseCallback implements Callback<LoginResponse> {
    public final SplashActivity activity;

    public SplashResponseCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (!response.isSuccessful() || response.body().getStatus() != 201) {
            activity.onLoginResult(false);
            return;
        }
        try {
            JSONObject object = new JSONObject(AppUtils.decodeBase64Twice(response.body().getData()));
            String string = AppUtils.decodeBase64Twice(response.body().getToken());
            Prefs prefs = activity.prefs;
            // uid and balance are required and throw JSONException when missing; email, name,
            // refferal_id and profile fall back to empty strings.
            String userId = object.getString("uid");
            String string2 = object.optString("email");
            String string3 = object.optString("name");
            // The stored token gets a "Bearer " prefix; for example, a decoded "abc" is saved as
            // "Bearer abc".
            prefs.saveUserSession(userId, string2, string3, object.optString("refferal_id"), "Bearer " + string, object.optString("profile"));
            activity.prefs.putInt("walletbal", object.getInt("balance"));
            activity.onLoginResult(true);
        } catch (JSONException e) {
            // On a JSON error the session may be partly saved, and onLoginResult is not called at
            // all.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable th) {
        activity.onLoginResult(false);
    }

}
