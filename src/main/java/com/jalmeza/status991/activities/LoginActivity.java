/*
 * Offers two ways to sign in: the Google button goes to MultiClickListener kind 1, and the details
 * button to SwitchClickListener kind 2. The Google result comes back through onActivityResult with
 * request code 100. That step packs the name, email and id into an encoded login request of type
 * "sign" and enqueues authenticate. GoogleLoginCallback decodes the reply's data and token, stores
 * the session, balance and id in Prefs, and opens MainActivity.
 */
package com.jalmeza.status991.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.json.JSONException;
import org.json.JSONObject;

import app.handlers.MultiClickListener;
import app.handlers.SwitchClickListener;
import app.ui.AppUtils;
import app.ui.Prefs;
import com.jalmeza.status991.R;
import models.LoginResponse;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import signin.SignInIntents;
import v4.SignInHelper;

/**
 * Google sign-in (its result is sent to api/v1/gloin), or the way to the login by typed details.
 */
public class LoginActivity extends AppCompatActivity {

    public Activity context;
    public Prefs prefs;
    public SignInHelper signInHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = new Prefs(this);
        signInHelper = new SignInHelper(this, new GoogleSignInOptions());
        setContentView(R.layout.activity_login);
        findViewById(R.id.googleLogin).setOnClickListener(new MultiClickListener(this, 1));
        findViewById(R.id.detailsLogin).setOnClickListener(new SwitchClickListener(this, 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled here; any other result ends after the superclass call.
        if (requestCode != 100) {
            return;
        }
        // A cancelled or empty result stops here with a toast, before any request is sent.
        if (resultCode != RESULT_OK || data == null) {
            Toast.makeText(context, "Sign in failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // The id is kept apart because the callback saves it under personud once the login
        // succeeds.
        String person = data.getStringExtra(SignInIntents.EXTRA_ID);
        try {
            // Two empty strings and the type "sign" fill the remaining request fields.
            String str = AppUtils.encodeLoginRequest(data.getStringExtra(SignInIntents.EXTRA_NAME),
                    data.getStringExtra(SignInIntents.EXTRA_EMAIL), person, "", "", "sign");
            ApiClient.getInstance(this).getService().authenticate(str).enqueue(new GoogleLoginCallback(this, person));
        } catch (JSONException e) {
            // A JSON failure while encoding is rethrown unchecked rather than handled here.
            throw new RuntimeException(e);
        }
    }

    /**
     * The gloin reply: 201 stores the session as LoginCallback does and opens MainActivity; any
     * other status shows the server's message.
     */
    static final class GoogleLoginCallback implements Callback<LoginResponse> {
        private final LoginActivity activity;
        private final String person;

        GoogleLoginCallback(LoginActivity activity, String person) {
            this.activity = activity;
            this.person = person;
        }

        @Override
        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
            // Success needs both an HTTP 2xx and a body status of 201. A 2xx with any other status
            // shows the body's message; a non-2xx reply shows a fixed text.
            if (!response.isSuccessful() || response.body().getStatus() != 201) {
                String message = response.isSuccessful() ? response.body().getMessage() : "Server Error!!";
                Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The data and the token are each Base64-decoded twice. The data is JSON in which
                // uid, email, name and balance are required, and refferal_id and profile are
                // optional.
                JSONObject user = new JSONObject(AppUtils.decodeBase64Twice(response.body().getData()));
                String token = AppUtils.decodeBase64Twice(response.body().getToken());
                // optString turns a missing referral or profile into an empty string, and the
                // token is stored with a "Bearer " prefix.
                activity.prefs.saveUserSession(user.getString("uid"), user.getString("email"), user.getString("name"),
                        user.optString("refferal_id"), "Bearer " + token, user.optString("profile"));
                activity.prefs.putInt("walletbal", user.getInt("balance"));
                activity.prefs.putString("personud", person);
                // The transition is set before startActivity is called.
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                activity.startActivity(new Intent(activity.context, MainActivity.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<LoginResponse> call, Throwable t) {
            // Concatenating with "" turns a null message into the text "null" instead of throwing.
            Toast.makeText(activity.context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
