/*
 * Robolectric tests of the math quiz screen. Each question is a sum of the numbers shown in the
 * slider and list views, with three answer buttons, and the title is a "done/limit" counter that
 * the server fills in. started waits for that counter to appear, and answer picks a button by
 * working out the sum itself. Each test clicks an answer and then checks the server user's fields,
 * the cached wallet and the dialogs.
 */
package com.jalmeza.status991;

import static android.os.Looper.getMainLooper;
import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import com.jalmeza.status991.activities.MathActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.Prefs;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MathActivityTest {
    private BackendServer.User user;

    @Before
    public void setUp() {
        TestBackend.server().reset();
        // Keeping the server-side user lets the tests read mathDone and balance directly.
        user = TestBackend.signIn(RuntimeEnvironment.getApplication(), "math@example.com");
    }

    /** The right answer: the ad shows and closes, then the server credits the answer. */
    @Test
    public void rightAnswerIsCredited() throws Exception {
        MathActivity math = started("0/10");
        answer(math, true).performClick();
        assertTrue(math.loadingDialog.isShowing());
        // Advancing the main looper by 2 s runs the delayed steps that follow the click;
        // afterwards the loading dialog is expected to be closed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(math.loadingDialog.isShowing());
        // The title goes up only after the server answers, so the test waits for "1/10".
        waitFor(() -> math.binding.title.getText().toString().equals("1/10"));
        assertEquals(1, user.mathDone);
        // One right answer adds two coins both on the server and in the cached Prefs wallet.
        assertEquals(2, user.balance);
        assertEquals(2, new Prefs(math).getWalletBalance());
    }

    @Test
    public void wrongAnswerShowsTheDialogAndANewSum() throws Exception {
        MathActivity math = started("0/10");
        answer(math, false).performClick();
        assertTrue(math.dialog.isShowing());
        assertEquals(math.getString(R.string.oops), ((TextView) math.dialog.findViewById(R.id.congrts)).getText().toString());
        ((TextView) math.binding.slider).setText("");
        math.dialog.findViewById(R.id.close).performClick();
        assertFalse(math.dialog.isShowing());
        assertFalse(((TextView) math.binding.slider).getText().toString().isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A wrong answer never raises the server's counter.
        assertEquals(0, user.mathDone);
    }

    @Test
    public void noMoreAnswersAtTheLimit() throws Exception {
        // Setting the server count to the limit before start makes the title read "10/10".
        user.mathDone = 10;
        MathActivity math = started("10/10");
        answer(math, true).performClick();
        assertFalse(math.loadingDialog.isShowing());
        assertEquals(math.getString(R.string.math_limit), ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The sleep and the extra idle give any background request time to finish and post back
        // before the counters are checked as unchanged.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(10, user.mathDone);
        assertEquals(0, user.balance);
    }

    private static MathActivity started(String count) throws InterruptedException {
        MathActivity math = Robolectric.buildActivity(MathActivity.class).setup().get();
        waitFor(() -> math.binding.title.getText().toString().equals(count));
        return math;
    }

    /** The answer button that holds the sum (right) or one that does not. */
    private static Button answer(MathActivity math, boolean right) {
        // For example, "3" in slider and "4" in list give a sum of 7; footer, container and header
        // are the three answer buttons.
        int sum = Integer.parseInt(((TextView) math.binding.slider).getText().toString())
                + Integer.parseInt(((TextView) math.binding.list).getText().toString());
        for (Object view : new Object[]{math.binding.footer, math.binding.container, math.binding.header}) {
            Button option = (Button) view;
            // Comparing the match against right means right=true returns the button showing the
            // sum, and right=false returns the first button that does not; if none fits, the loop
            // falls through to the AssertionError.
            if (option.getText().toString().equals(String.valueOf(sum)) == right) {
                return option;
            }
        }
        throw new AssertionError("no such answer");
    }
}
