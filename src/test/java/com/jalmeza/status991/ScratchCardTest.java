/*
 * Robolectric tests of the scratch card dialog that Home opens from its tiles. openCard builds
 * Home, dismisses the dialog it shows on start, opens tile 3 and fetches the fragment by its tag
 * "scratch". Tests either scratch the card with synthetic touch strokes or tap the add-to-wallet
 * button, then wait for the result dialog. They then check the server user's scratch count,
 * balance and used coupons, and the cached wallet. swipe sends each stroke as a down event, eleven
 * moves and an up event.
 */
package com.jalmeza.status991;

import static android.os.Looper.getMainLooper;
import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jalmeza.status991.activities.Home;
import com.jalmeza.status991.utils.ScratchCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.handlers.ScratchCardFragment;
import app.ui.Prefs;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {
    private BackendServer.User user;

    @Before
    public void setUp() {
        TestBackend.server().reset();
        user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "scratch@example.com");
    }

    /** Scratching the whole card credits the coin once; closing the result closes the card. */
    @Test
    public void scratchCreditsOnce() throws Exception {
        // Gives the store a daily allowance of five scratches for this test.
        TestBackend.server().store().scratchPerDay = 5;
        ScratchCardFragment scratch = openCard();
        assertEquals("You Won 1", scratch.binding.prizeText.getText().toString());
        ScratchCard card = scratch.binding.scratchCard;
        // Stroke positions are fractions of the view's size, so a card with no size would receive
        // no real stroke.
        assertTrue(card.getWidth() > 0);
        // Eleven strokes at 0, 0.1·h, …, h; with a height of 200 that is y = 0, 20, …, 200,
        // covering the card from top to bottom.
        for (int i = 0; i <= 10; i++) {
            float y = card.getHeight() * i / 10f;
            swipe(card, y);
        }
        // One more stroke after the card is already covered; the single scratch and single coin
        // counted below show it is credited only once.
        swipe(card, card.getHeight() / 2f);
        waitFor(() -> scratch.resultDialog.isShowing());
        // The sleep and idle give any second request time to land before the counts are read.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, user.scratches);
        assertEquals(1, user.balance);
        assertEquals(1, new Prefs(scratch.activity).getWalletBalance());
        assertEquals(scratch.getString(R.string.congratulation), text(scratch, R.id.congrts));

        scratch.resultDialog.findViewById(R.id.close).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(scratch.resultDialog.isShowing());
        // The card dialog counts as closed if the fragment has no dialog or its dialog is hidden.
        assertTrue(scratch.getDialog() == null || !scratch.getDialog().isShowing());
    }

    @Test
    public void addToWalletSendsTheCoupon() throws Exception {
        ScratchCardFragment scratch = openCard();
        scratch.binding.scratchButton.performClick();
        // The button is disabled right after the click, before any result comes back.
        assertFalse(scratch.binding.scratchButton.isEnabled());
        waitFor(() -> scratch.resultDialog.isShowing());
        // The card sends coupon "1", which the server now lists as used.
        assertTrue(user.usedCoupons.contains("1"));
        assertEquals(1, user.balance);
        assertEquals(scratch.getString(R.string.congratulation), text(scratch, R.id.congrts));
    }

    /** A coupon already used is refused; closing the "oops" result leaves the card open. */
    @Test
    public void addToWalletRefused() throws Exception {
        user.usedCoupons.add("1");
        ScratchCardFragment scratch = openCard();
        scratch.binding.scratchButton.performClick();
        waitFor(() -> scratch.resultDialog.isShowing());
        assertEquals("Coupon already used", text(scratch, R.id.txt));
        assertEquals(scratch.getString(R.string.oops), text(scratch, R.id.congrts));
        assertEquals(0, user.balance);

        scratch.resultDialog.findViewById(R.id.close).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(scratch.resultDialog.isShowing());
        // After an "oops" result the card dialog stays open.
        assertTrue(scratch.getDialog().isShowing());
    }

    @Test
    public void addToWalletErrorStatusShowsOops() throws Exception {
        ScratchCardFragment scratch = openCard();
        // Makes the test server answer "apis" with status 500 for this click.
        TestBackend.server().fail("apis", 500);
        scratch.binding.scratchButton.performClick();
        waitFor(() -> scratch.resultDialog.isShowing());
        assertEquals("Server Error!!", text(scratch, R.id.txt));
        assertEquals(scratch.getString(R.string.oops), text(scratch, R.id.congrts));
        // The progress dialog is closed on the error path too.
        assertFalse(scratch.progressDialog.isShowing());
    }

    private static ScratchCardFragment openCard() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The dialog Home shows on start is dismissed before the tile is opened.
        home.dialog.dismiss();
        home.openTile(3);
        shadowOf(getMainLooper()).idle();
        return (ScratchCardFragment) home.getSupportFragmentManager().findFragmentByTag("scratch");
    }

    /** One finger stroke across the card at height y. */
    private static void swipe(ScratchCard card, float y) {
        long t = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. The stroke
        // starts at the left edge, moves across in tenths of the width at times t to t+10, and
        // lifts at the right edge at t+20.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int x = 0; x <= 10; x++) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, card.getWidth() * x / 10f, y, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, card.getWidth(), y, 0));
    }

    private static String text(ScratchCardFragment scratch, int id) {
        return ((TextView) scratch.resultDialog.findViewById(id)).getText().toString();
    }
}
