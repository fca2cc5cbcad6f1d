/*
 * Tests the sign-in paths, with the server reset before each test. It covers a first login by
 * typed details, a login refused with the server's message, an empty field caught on the device,
 * and the account-picker path. It also covers the splash screen's automatic re-login from a stored
 * session, including when that login is refused or cut off, and when the config cannot load.
 * Screens are chained by building each activity from the intent the previous one started, polled
 * for because that start follows network work.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.poll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalmeza.status991.activities.DemoLoginActivity;
import com.jalmeza.status991.activities.LoginActivity;
import com.jalmeza.status991.activities.MainActivity;
import com.jalmeza.status991.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.ui.Prefs;
import signin.SignInActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() {
        TestBackend.server().reset();
    }

    @Test
    public void firstLoginByTypedDetails() throws Exception {
        // With no stored session, the splash screen goes to LoginActivity.
        Intent toLogin = nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.detailsLogin).performClick();
        Intent toDemo = shadowOf(login).getNextStartedActivity();
        assertEquals(DemoLoginActivity.class.getName(), toDemo.getComponent().getClassName());
        DemoLoginActivity demo = Robolectric.buildActivity(DemoLoginActivity.class, toDemo).setup().get();
        // submit puts its first argument in emailField and its second in passwordField, then
        // clicks the submit button.
        submit(demo, "Ann", "ann@example.com");

        assertEquals(MainActivity.class.getName(), nextStarted(demo).getComponent().getClassName());
        Prefs prefs = new Prefs(demo);
        // A successful login stores the server's uid, the typed name, a token the server
        // recognises, and the login flag.
        assertEquals(TestBackend.server().user("ann@example.com").uid, prefs.getUid());
        assertEquals("Ann", prefs.getPrefString("name"));
        assertNotNull(TestBackend.server().user(prefs.getAuthToken()));
        assertTrue(prefs.prefs.getBoolean("login", false));
    }

    @Test
    public void refusedLoginShowsServerMessage() throws Exception {
        // A blocked account makes the server refuse the login with the message checked below.
        TestBackend.server().addUser("bob@example.com", "Bob").blocked = true;
        DemoLoginActivity demo = Robolectric.buildActivity(DemoLoginActivity.class).setup().get();
        submit(demo, "Bob", "bob@example.com");

        // The refusal comes back after a request, so the message dialog is polled for; the
        // progress dialog must be gone by then.
        assertTrue(poll(() -> demo.messageDialog.isShowing()));
        assertEquals("Account blocked", ((TextView) demo.messageDialog.findViewById(R.id.txt)).getText().toString());
        assertFalse(demo.progressDialog.isShowing());
        demo.messageDialog.findViewById(R.id.close).performClick();
        assertFalse(demo.messageDialog.isShowing());
        // No next screen and no login flag, so nothing is kept from a refused attempt.
        assertNull(shadowOf(demo).getNextStartedActivity());
        assertFalse(new Prefs(demo).prefs.getBoolean("login", false));
    }

    @Test
    public void emptyFieldIsRefusedOnTheDevice() {
        DemoLoginActivity demo = Robolectric.buildActivity(DemoLoginActivity.class).setup().get();
        // An empty second field is refused with a toast before any request, so nothing needs
        // polling.
        submit(demo, "Ann", "");

        assertEquals("Please Enter Valid Login Details", ShadowToast.getTextOfLatestToast());
        assertFalse(demo.progressDialog.isShowing());
    }

    @Test
    public void googleSignInOpensMain() throws Exception {
        // The system property chooses the account SignInActivity returns. It is cleared as soon as
        // that activity has set its result, so it does not carry into other tests.
        System.setProperty("status991.signin.email", "gina@example.com");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.googleLogin).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The login screen must ask for the sign-in result with request code 100.
        assertEquals(100, request.requestCode);
        SignInActivity picker = Robolectric.buildActivity(SignInActivity.class, request.intent).setup().get();
        System.clearProperty("status991.signin.email");
        // Drops the sign-in intent from the started list, so nextStarted sees only what follows
        // the result.
        shadowOf(login).clearNextStartedActivities();
        shadowOf(login).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(TestBackend.server().user("gina@example.com").uid, new Prefs(login).getUid());
    }

    @Test
    public void storedSessionLogsInAgainAndOpensMain() throws Exception {
        // Stores a session as if the user had signed in before; the splash should log in again
        // with it.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "cara@example.com");
        String oldToken = new Prefs(RuntimeEnvironment.getApplication()).getAuthToken();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        String token = splash.prefs.getAuthToken();
        // A new Bearer token shows the re-login reached the server, and the banner id shows the
        // config loaded as well.
        assertTrue(token.startsWith("Bearer ") && !token.equals(oldToken));
        assertEquals("banner-1", App.config.getBannerId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedReLoginGoesToLogin() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "dan@example.com").blocked = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void cutOffReLoginGoesToLogin() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "eve@example.com");
        // Makes the server fail the login call, so the stored session cannot be renewed and the
        // splash must fall back to LoginActivity.
        TestBackend.server().fail("login", -1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void configFailureShowsServerError() throws Exception {
        // With no config set, the splash shows a toast once its request fails, hence the poll.
        TestBackend.server().setConfig(null);
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertTrue(poll(() -> "Server Error!!".equals(ShadowToast.getTextOfLatestToast())));
    }

    private static void submit(DemoLoginActivity demo, String first, String second) {
        demo.binding.emailField.setText(first);
        demo.binding.passwordField.setText(second);
        demo.binding.submitButton.performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the polling lambda keeps the first
     * non-null one in this array; poll must return true or the test fails.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue(poll(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }
}
