package com.jalmeza.status991;

import android.app.Application;

import models.ConfigResponse;

/**
 * The application: holds the config that the splash screen loads and the user's referral link.
 */
public class App extends Application {
    /**
     * Starts as an empty config rather than null, until the splash screen replaces it.
     */
    public static ConfigResponse.AppConfig config = new ConfigResponse.AppConfig();
    public static String referralLink;
}
