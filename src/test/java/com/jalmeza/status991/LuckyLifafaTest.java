/*
 * Tests the LuckyLifafa claim against a reset server with one signed-in user, with the activity
 * built fresh before each test. claim taps the action button, checks that the loading dialog
 * appears at once, then waits until the result dialog has replaced it. The other helpers read the
 * result dialog's texts and the drawable resource its image came from.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.status991.activities.LuckyLifafa;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.Prefs;

/** Lucky Lifafa: one claim a day; 201 wins, anything else is "Oops". */
@RunWith(RobolectricTestRunner.class)
public class LuckyLifafaTest {
    private static final String EMAIL = "lifafa@example.com";
    private LuckyLifafa lifafa;

    @Before
    public void setUp() {
        TestBackend.server().reset();
        Context context = RuntimeEnvironment.getApplication();
        TestBackend.signIn(context, EMAIL);
        lifafa = Robolectric.buildActivity(LuckyLifafa.class).setup().get();
    }

    @Test
    public void claimWins() {
        claim();
        assertEquals("Congratulations", text(R.id.congrts));
        assertEquals("You won 10 coins", text(R.id.txt));
        assertEquals(R.drawable.success, imageRes());
        // A win adds 10 coins both on the server and in the locally stored wallet balance.
        assertEquals(10, TestBackend.server().user(EMAIL).balance);
        assertEquals(10, new Prefs(lifafa).getWalletBalance());
        lifafa.resultDialog.findViewById(R.id.close).performClick();
        assertFalse(lifafa.resultDialog.isShowing());
    }

    @Test
    public void claimRefusedWhenAlreadyClaimedToday() {
        claim();
        lifafa.resultDialog.findViewById(R.id.close).performClick();
        // A second claim on the same day is refused with a red title and an info icon, and the
        // balance stays at the 10 from the first claim.
        claim();
        assertEquals("Oops", text(R.id.congrts));
        assertEquals("Already claimed, come back tomorrow", text(R.id.txt));
        assertEquals(lifafa.getColor(R.color.red), ((TextView) lifafa.resultDialog.findViewById(R.id.congrts)).getCurrentTextColor());
        assertEquals(R.drawable.ic_info, imageRes());
        assertEquals(10, TestBackend.server().user(EMAIL).balance);
    }

    private void claim() {
        lifafa.binding.actionButton.performClick();
        // Checked right after the click, so the loading dialog must show before the request
        // returns.
        assertTrue(lifafa.loadingDialog.isShowing());
        waitFor(() -> lifafa.resultDialog.isShowing() && !lifafa.loadingDialog.isShowing());
    }

    private String text(int id) {
        return ((TextView) lifafa.resultDialog.findViewById(id)).getText().toString();
    }

    private int imageRes() {
        // The drawable's shadow records the resource it was created from, so the image can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) lifafa.resultDialog.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }
}
