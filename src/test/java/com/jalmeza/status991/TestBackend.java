package com.jalmeza.status991;

import android.content.Context;

import app.ui.Prefs;
import backend.BackendServer;

/**
 * Starts the backend stand-in (stubs/server) once per JVM on 127.0.0.1 on a free port and points
 * the app's base URL setting (system property status991.baseUrl, read by Const.getAU()) at it.
 * Call {@code TestBackend.server().reset()} in @Before.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer server() {
        // The instance lives in a static of BackendServer; a copy of it in another class loader
        // takes over the same port (BackendServer.shared()).
        return BackendServer.shared();
    }

    /**
     * A stored session, as a login leaves it: the server's user with the given email (made if
     * new) and its token in the app's prefs.
     */
    public static BackendServer.User signIn(Context context, String email) {
        BackendServer.User user = server().addUser(email, "Test User");
        String token = server().newToken(email);
        Prefs prefs = new Prefs(context);
        prefs.saveUserSession(user.uid, user.email, user.name, user.referCode, "Bearer " + token, null);
        prefs.putInt("walletbal", user.balance);
        return user;
    }
}
