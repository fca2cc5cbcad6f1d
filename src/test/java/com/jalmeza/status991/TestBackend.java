package com.jalmeza.status991;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;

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
        // addUser returns the existing user when the email is already known.
        BackendServer.User user = server().addUser(email, "Test User");
        String token = server().newToken(email);
        Prefs prefs = new Prefs(context);
        // The token is saved with its Bearer prefix, as a login leaves it.
        prefs.saveUserSession(user.uid, user.email, user.name, user.referCode, "Bearer " + token, null);
        // The cached wallet balance starts equal to the server's, so later credits can be checked
        // against it.
        prefs.putInt("walletbal", user.balance);
        return user;
    }

    /** How long {@link #waitFor} and {@link #poll} keep trying. */
    private static final long WAIT_MILLIS = 10_000;

    /**
     * Idles the main looper and sleeps briefly until the condition holds, for up to 10 s; fails
     * the test if it still doesn't hold.
     */
    public static void waitFor(BooleanSupplier condition) {
        assertTrue(await(condition));
    }

    /**
     * Like {@link #waitFor} but doesn't fail: returns whether the condition held, after idling the
     * main looper once more.
     */
    public static boolean poll(BooleanSupplier condition) {
        boolean held = await(condition);
        shadowOf(Looper.getMainLooper()).idle();
        return held;
    }

    /**
     * Time is wall-clock, not looper time: replies come from other threads, which the sleep gives
     * time to run.
     */
    private static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        // An already-true condition returns without running the looper at all.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing the test.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        return true;
    }
}
