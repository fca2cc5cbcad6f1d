/*
 * Robolectric tests of the spin screen, with the main looper clock moved by hand.
 * tapSlotAndWatchAd taps a fruit slot, confirms the reward dialog and idles ten seconds for the ad
 * wait. The server then credits five coins, and the screen starts a cooldown kept in the "count"
 * preference, shown as "Time remaining : n" until it reads "Fruit Unlocked". setUp resets the
 * static ad flags in AppUtils, since they outlive each activity. The verify-mode test reaches the
 * interstitial's private listener by reflection to simulate an ad click.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalmeza.status991.activities.SpinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.ui.AppUtils;

/** Spin and win: nine fruit slots, an ad before each spin, a cooldown after it. */
@RunWith(RobolectricTestRunner.class)
public class SpinTest {
    private static final String EMAIL = "spin@example.com";

    @Before
    public void setUp() {
        TestBackend.server().reset();
        TestBackend.signIn(RuntimeEnvironment.getApplication(), EMAIL);
        // Static flags persist between tests in one run, so both are cleared here.
        AppUtils.interstitialLoaded = false;
        AppUtils.bannerLoaded = false;
    }

    @Test
    public void spinCreditsBalanceAndStartsCooldown() throws Exception {
        SpinActivity spin = start();
        tapSlotAndWatchAd(spin, spin.binding.i4);
        // The test waits for both the server credit and the timer text, since they arrive
        // separately.
        waitFor(() -> balance() == 5 && text(spin.binding.timer).startsWith("Time"));
        // The remaining seconds live in the "count" preference; the check allows for one tick
        // before the read, and eleven seconds of idling below end the cooldown.
        int left = spin.prefs.prefs.getInt("count", 0);
        assertTrue(left >= 9);
        assertEquals("Time remaining : " + left, text(spin.binding.timer));
        assertEquals(5, spin.prefs.getWalletBalance());
        assertEquals("Total color 1/9", text(spin.binding.titleText));
        assertEquals("You won 5 coins", ShadowToast.getTextOfLatestToast());
        assertFalse(spin.binding.i4.isEnabled());
        idle(11);
        assertEquals("Fruit Unlocked", text(spin.binding.timer));
        assertTrue(spin.binding.i4.isEnabled());
        // Unlocking sets the stored count back to 0.
        assertEquals(0, spin.prefs.prefs.getInt("count", 0));
    }

    @Test
    public void cooldownIsKeptAcrossRestartAndBlocksBack() throws Exception {
        ActivityController<SpinActivity> first = Robolectric.buildActivity(SpinActivity.class).setup();
        waitFor(() -> text(first.get().binding.titleText).contains("/"));
        tapSlotAndWatchAd(first.get(), first.get().binding.i1);
        waitFor(() -> balance() == 5);
        // Four seconds into the cooldown, so the stored count is somewhere from 1 to 9.
        idle(4);
        int left = first.get().prefs.prefs.getInt("count", 0);
        assertTrue(left > 0 && left < 10);
        // Destroying the first screen and starting a new one checks that the cooldown is restored
        // from prefs; resumed can only be equal to left or smaller, since time only runs down.
        first.pause().stop().destroy();
        SpinActivity again = start();
        waitFor(() -> text(again.binding.timer).startsWith("Time"));
        // Reads the number after the prefix; for example, "Time remaining : 6" gives 6.
        int resumed = Integer.parseInt(text(again.binding.timer).substring("Time remaining : ".length()));
        assertTrue(resumed > 0 && resumed <= left);
        assertFalse(again.binding.i9.isEnabled());
        // The toolbar back button is refused while the timer runs; after left+1 seconds the system
        // back finishes the screen.
        again.binding.tool.back.performClick();
        assertEquals("Wait for Timer End", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        idle(left + 1);
        assertEquals("Fruit Unlocked", text(again.binding.timer));
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void lastSpinMarksUserFinished() throws Exception {
        // With one spin a day, the first spin uses up the limit: the title reads "1/0" and
        // spin_complete is set, and the later try only gets a toast.
        TestBackend.server().store().spinsPerDay = 1;
        SpinActivity spin = start();
        tapSlotAndWatchAd(spin, spin.binding.i2);
        waitFor(() -> "Total color 1/0".equals(text(spin.binding.titleText)));
        assertTrue(spin.prefs.prefs.getBoolean("spin_complete", false));
        idle(11);
        tapSlotAndWatchAd(spin, spin.binding.i3);
        waitFor(() -> "Today's spin limit is over".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, balance());
        assertEquals("Fruit Unlocked", text(spin.binding.timer));
    }

    @Test
    public void verifyModeNeedsAnAdClickKeptFortySeconds() throws Exception {
        // In verify mode, dismissing an ad is not enough; the credit also needs the ad clicked and
        // the app left for 40 s.
        TestBackend.server().setVerifyMode(EMAIL, true);
        ActivityController<SpinActivity> controller = Robolectric.buildActivity(SpinActivity.class).setup();
        SpinActivity spin = controller.get();
        waitFor(() -> text(spin.binding.titleText).contains("/"));
        tapSlotAndWatchAd(spin, spin.binding.i1);
        // The wait for interstitialLoaded makes sure the next ad is ready before the second spin.
        waitFor(() -> balance() == 5 && AppUtils.interstitialLoaded);
        idle(11);
        // The next ad's dismissal sends nothing: the user must click it and stay away 40 s.
        tapSlotAndWatchAd(spin, spin.binding.i5);
        // Click the ad, leave for only 5 s, then come back: too short, so the toast says "Not
        // Completed", the verify button appears and the slot stays locked.
        clickAd(spin);
        controller.pause();
        idle(5);
        controller.resume();
        assertEquals("Not Completed", ShadowToast.getTextOfLatestToast());
        assertEquals(5, balance());
        assertEquals(View.VISIBLE, spin.binding.verify.getVisibility());
        assertFalse(spin.binding.i5.isEnabled());
        // Leaving and returning without a click; then a click and 41 s away, which passes the 40 s
        // needed.
        controller.pause().resume();
        clickAd(spin);
        controller.pause();
        idle(41);
        controller.resume();
        spin.binding.verify.performClick();
        // showedToast looks through every toast shown, not just the latest one.
        assertTrue(ShadowToast.showedToast("Completed"));
        waitFor(() -> balance() == 10);
        assertEquals(View.GONE, spin.binding.verify.getVisibility());
        // The loaded flag is cleared once the ad has been used.
        assertFalse(AppUtils.interstitialLoaded);
        // A new screen in verify mode does not inherit the old screen's ad click.
        AppUtils.interstitialLoaded = true;
        clickAd(spin);
        controller.pause().stop().destroy();
        Robolectric.buildActivity(SpinActivity.class).setup();
        assertFalse(AppUtils.bannerLoaded);
    }

    /** A spin answered with an error status is reported and leaves the fruits open to try again. */
    @Test
    public void spinErrorStatusUnlocksTheSlots() throws Exception {
        SpinActivity spin = start();
        // The next spin request gets status 500.
        TestBackend.server().fail("apis", 500);
        tapSlotAndWatchAd(spin, spin.binding.i4);
        waitFor(() -> "Server Error!!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(spin.binding.i4.isEnabled());
        assertFalse(spin.loadingDialog.isShowing());
        assertEquals(0, balance());
    }

    private static int balance() {
        return TestBackend.server().user(EMAIL).balance;
    }

    private SpinActivity start() {
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // The title contains "/" once the server's spin counts have arrived.
        waitFor(() -> text(spin.binding.titleText).contains("/"));
        return spin;
    }

    /** Taps a fruit, then the reward dialog's button, and waits out the ad wait. */
    private void tapSlotAndWatchAd(SpinActivity spin, View slot) {
        slot.performClick();
        idle(1);
        assertTrue(spin.rewardDialog.isShowing());
        spin.dialogBinding.actionButton.performClick();
        assertTrue(spin.loadingDialog.isShowing());
        idle(10);
    }

    private static void clickAd(SpinActivity spin) throws Exception {
        // Reads the SDK's private "listener" field, the listener the activity registered, so
        // onAdClicked can be called on it as the SDK would.
        Field field = InterstitialAd.class.getDeclaredField("listener");
        field.setAccessible(true);
        ((InterstitialAdListener) field.get(spin.interstitialAd)).onAdClicked(spin.interstitialAd);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    private static void idle(int seconds) {
        // idleFor moves the looper clock forward and runs every task that falls due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
