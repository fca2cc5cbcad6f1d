/*
 * Chains screens by building each activity with Robolectric from the intent the previous one
 * started. That intent is polled for, because each start follows asynchronous work. Fixed pauses
 * let loaded content settle before each screen is printed and drawn.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jalmeza.status991.activities.Home;
import com.jalmeza.status991.activities.LoginActivity;
import com.jalmeza.status991.activities.MainActivity;
import com.jalmeza.status991.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import signin.SignInActivity;

/**
 * The start: runs the app from its launcher against the backend stand-in, the way a user goes
 * from the splash through the sign-in to the wallpapers and the rewards hub, and prints what each
 * screen shows, with a PNG of it under target/screens/. Run it with
 * {@code mvn -B test -Dtest=AppTour -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {

    @Test
    public void tour() throws Exception {
        // Starts from a reset server so the tour does not depend on state earlier tests left
        // behind.
        TestBackend.server().reset();
        System.out.println("Backend stand-in at " + TestBackend.server().baseUrl());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts its next screen after asynchronous work, so its intent is polled for
        // and then used to build LoginActivity.
        Intent next = waitForStart(splash);
        show("splash", splash);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        show("login", login);
        login.findViewById(R.id.googleLogin).performClick();
        // The sign-in button starts SignInActivity for a result. The test builds that activity
        // itself and passes its result code and intent back to the login screen by hand.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        SignInActivity account = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        shadowOf(login).receiveResult(signIn, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        next = waitForStart(login);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView walls = main.findViewById(R.id.rvWall);
        // Waits until the wallpaper list has items, then idles two more seconds so images and
        // layout settle before the picture is taken.
        waitFor(() -> walls.getAdapter() != null && walls.getAdapter().getItemCount() > 0);
        idle(2000);
        show("wallpapers", main);
        NavigationView nav = main.findViewById(R.id.navView);
        // Fires the drawer's first menu item as if it were tapped; the tour expects this to start
        // Home.
        nav.getMenu().performIdentifierAction(nav.getMenu().getItem(0).getItemId(), 0);
        next = waitForStart(main);

        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        idle(2000);
        show("rewards", home);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the polling lambda must keep the
     * first non-null one in this one-element array.
     */
    private static Intent waitForStart(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Runs queued main-thread work, sleeps so background threads can post their results, then runs
     * what they posted.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen's texts and writes its picture. */
    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "):" + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // A view that has not been laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Invisible and gone views, with all their children, are left out, so the printout lists
        // only what is shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
