package com.jalmeza.status991.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.SplashConfigCallback;
import app.ui.Prefs;
import com.jalmeza.status991.R;
import network.ApiClient;

/**
 * The launcher: loads the config, logs a stored session in again, then opens MainActivity, or
 * LoginActivity when there is no session or the re-login fails.
 */
public class SplashActivity extends AppCompatActivity {

    public Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = new Prefs(this);
        ApiClient.getInstance(this).getService().getConfig().enqueue(new SplashConfigCallback(this));
    }

    public void proceed(boolean loggedIn) {
        // finish() keeps back from returning to the splash screen.
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }

    public void onLoginResult(boolean success) {
        // A failed re-login ends at LoginActivity, the same as having no session.
        proceed(success);
    }
}
