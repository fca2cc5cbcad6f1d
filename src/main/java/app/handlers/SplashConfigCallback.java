/*
 * Handles the startup config reply for SplashActivity. On status 1 it stores the first config
 * entry in App.config. If the saved login flag is set, it logs in again with the stored email and
 * "personud" values and hands the reply to SplashResponseCallback; otherwise it calls
 * proceed(false). Any other reply toasts a server error, and a transport failure toasts the
 * throwable itself.
 */
package app.handlers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import app.ui.AppUtils;
import app.ui.Prefs;

import com.jalmeza.status991.App;
import com.jalmeza.status991.activities.SplashActivity;

import models.ConfigResponse;
import network.ApiClient;
import network.ApiService;

public final class SplashConfigCallback implements Callback<ConfigResponse> {

    private final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
        if (response.isSuccessful() && response.body().getStatus() == 1) {
            // Only the first entry of getData is used; an empty list would throw
            // IndexOutOfBoundsException.
            App.config = (ConfigResponse.AppConfig) response.body().getData().get(0);

            // The login flag defaults to false, so a fresh install goes straight to
            // proceed(false).
            if (this.activity.prefs.prefs.getBoolean("login", false)) {
                try {
                    ApiService apiService = (ApiService) ApiClient.getInstance(activity).getService();
                    // log in again with the credentials stored in shared preferences
                    Prefs prefs = activity.prefs;
                    String prefString = prefs.getPrefString("email");
                    Prefs prefs2 = activity.prefs;
                    // Empty strings fill the first, fourth and fifth arguments, and "sign" is the
                    // last.
                    apiService.login(AppUtils.encodeLoginRequest("",
                            prefString,
                            prefs2.getPrefString("personud"), "", "",
                            "sign")).enqueue(new SplashResponseCallback(activity));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                activity.proceed(false);
            }
        } else {
            Toast.makeText(activity, "Server Error!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ConfigResponse> call, Throwable t) {
        Toast.makeText(activity, "" + t, Toast.LENGTH_SHORT).show();
    }
}
