package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmeza.status991.activities.ReferActivity;
import com.jalmeza.status991.activities.SingupinfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.Prefs;
import backend.BackendServer;

/** The signup bonus with a refer code, then the refer screen: my code, my link, a friend's code. */
@RunWith(RobolectricTestRunner.class)
public class SignupReferTest {
    private Context context;
    private BackendServer.User user;

    @Before
    public void setUp() {
        TestBackend.server().reset();
        context = RuntimeEnvironment.getApplication();
        user = TestBackend.signIn(context, "refer@example.com");
    }

    @Test
    public void claimBonusThenReferAFriend() throws Exception {
        SingupinfoActivity signup = Robolectric.buildActivity(SingupinfoActivity.class).setup().get();
        ((EditText) signup.binding.referCodeInput).setText("ABC123");
        signup.binding.footer.performClick();
        waitFor(() -> "Bonus Claimed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The signup bonus puts 10 coins in the cached wallet.
        assertEquals(10, new Prefs(context).getWalletBalance());
        Intent next = shadowOf(signup).getNextStartedActivity();
        assertEquals(ReferActivity.class.getName(), next.getComponent().getClassName());

        ReferActivity refer = Robolectric.buildActivity(ReferActivity.class, next).setup().get();
        TextView code = (TextView) refer.binding.content;
        // The refer code comes from the server, so the text is polled for.
        waitFor(() -> user.referCode.equals(code.getText().toString()));
        assertTrue(((TextView) refer.binding.header).getText().toString().contains("10 coins"));
        // The link is the server base URL, then "refer/", then the code.
        String link = TestBackend.server().baseUrl() + "refer/" + user.referCode;
        assertEquals(link, App.referralLink);
        refer.binding.footer.performClick();
        Intent share = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the refer link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        // A second user whose code this user applies.
        BackendServer.User friend = TestBackend.server().addUser("friend@example.com", "Friend");
        ((EditText) refer.findViewById(R.id.friendCodeInput)).setText(" " + friend.referCode + " ");
        refer.findViewById(R.id.apply).performClick();
        waitFor(() -> "Refer code applied, you won 10 coins".equals(ShadowToast.getTextOfLatestToast()));
        // 10 + 10 = 20 for this user, and the friend also gets 10.
        assertEquals(20, new Prefs(context).getWalletBalance());
        assertEquals(10, friend.balance);
    }

    @Test
    public void secondClaimIsRefused() throws Exception {
        SingupinfoActivity signup = Robolectric.buildActivity(SingupinfoActivity.class).setup().get();
        ((EditText) signup.binding.referCodeInput).setText("ABC123");
        signup.binding.footer.performClick();
        waitFor(() -> "Bonus Claimed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Takes the ReferActivity start off the queue, so the assertNull below sees only what the
        // second claim starts.
        shadowOf(signup).getNextStartedActivity();
        signup.binding.footer.performClick();
        waitFor(() -> "Bonus already claimed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(signup).getNextStartedActivity());
        // Still 10: the refused second claim credits nothing.
        assertEquals(10, user.balance);
    }

    @Test
    public void fiveCharacterCodeIsRejected() {
        SingupinfoActivity signup = Robolectric.buildActivity(SingupinfoActivity.class).setup().get();
        EditText input = (EditText) signup.binding.referCodeInput;
        input.setText("AB123");
        signup.binding.footer.performClick();
        // A wrong length sets an error on the field, and no request is sent.
        assertEquals("Please Enter Valid 6 Digit Refer Code.", input.getError().toString());
        assertFalse(signup.progressDialog.isShowing());
        assertFalse(user.bonusClaimed);
    }

    @Test
    public void blankCodeClosesTheDialog() {
        SingupinfoActivity signup = Robolectric.buildActivity(SingupinfoActivity.class).setup().get();
        ((EditText) signup.binding.referCodeInput).setText("      ");
        signup.binding.footer.performClick();
        assertEquals("Enter Valid Refer Code", ShadowToast.getTextOfLatestToast());
        assertFalse(signup.progressDialog.isShowing());
        assertFalse(user.bonusClaimed);
    }

    /** A claim answered with an error status, or cut off, is reported and closes the dialog. */
    @Test
    public void failedClaimIsReported() throws Exception {
        SingupinfoActivity signup = Robolectric.buildActivity(SingupinfoActivity.class).setup().get();
        ((EditText) signup.binding.referCodeInput).setText("ABC123");
        // The "collect_bonus" endpoint answers with status 500.
        TestBackend.server().fail("collect_bonus", 500);
        signup.binding.footer.performClick();
        waitFor(() -> "Server Error!!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signup.progressDialog.isShowing());

        // A status of -1 cuts the request off, the second case in the doc comment.
        TestBackend.server().fail("collect_bonus", -1);
        // The toast text is not checked for this case, so any new toast will do.
        int shown = ShadowToast.shownToastCount();
        signup.binding.footer.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown && !signup.progressDialog.isShowing());
        assertNull(shadowOf(signup).getNextStartedActivity());
        // Neither failed claim credited anything.
        assertEquals(0, new Prefs(context).getWalletBalance());
    }
}
