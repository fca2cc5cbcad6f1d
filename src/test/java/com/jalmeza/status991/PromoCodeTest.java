/*
 * Robolectric tests of the promo code screen. setUp signs a user in, opens the activity and waits
 * until its list shows the three seeded coupons. submit types a code, taps submit and waits for
 * the result dialog with the progress dialog closed. assertResult then reads the heading and
 * message from that dialog. Tests check the server balance and the cached wallet, and whether a
 * row's thumbnail is visible (coupon unused) or gone (used).
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalmeza.status991.activities.PromoCodeActivity;
import com.jalmeza.status991.activities.Redeem;
import com.jalmeza.status991.activities.WithdrawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.Prefs;
import backend.BackendServer;

/** Promo codes: a typed code credits once; the used coupon shows in the list. */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {
    private Context context;
    private BackendServer.User user;
    private PromoCodeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.server().reset();
        context = RuntimeEnvironment.getApplication();
        user = TestBackend.signIn(context, "promo@example.com");
        // setup() takes the activity through create, start and resume, so its loading has begun
        // before the wait.
        activity = Robolectric.buildActivity(PromoCodeActivity.class).setup().get();
        // The coupons "1", "WELCOME10", "BONUS25", none used yet.
        waitFor(() -> activity.binding.recyclerView.getChildCount() == 3);
    }

    @Test
    public void validCodeCreditedAndShownInList() throws Exception {
        // Row 1 holds WELCOME10; its thumbnail is visible while the coupon is unused.
        View row = activity.binding.recyclerView.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.thumbnail).getVisibility());

        submit("WELCOME10");
        assertResult(R.string.congratulation, "You won 10 coins");
        assertEquals(10, user.balance);
        assertEquals(10, new Prefs(context).getWalletBalance());

        activity.dialog.findViewById(R.id.close).performClick();
        assertFalse(activity.dialog.isShowing());
        // After the dialog closes, the list is loaded again. The null check keeps the wait from
        // throwing while row 1 is absent, and the wait ends once that row shows the used state.
        waitFor(() -> activity.binding.recyclerView.getChildAt(1) != null
                && activity.binding.recyclerView.getChildAt(1).findViewById(R.id.thumbnail).getVisibility() == View.GONE);
        // Still three entries, so reloading replaced the list rather than adding to it.
        assertEquals(3, activity.promoCodes.size());
        assertEquals("WELCOME10", ((TextView) activity.binding.recyclerView.getChildAt(1).findViewById(R.id.coupon)).getText().toString());

        // Sending the same code again is refused, and the balance stays at 10.
        submit("WELCOME10");
        assertResult(R.string.oops, "Coupon already used");
        assertEquals(10, user.balance);
        activity.dialog.findViewById(R.id.close).performClick();
        assertFalse(activity.dialog.isShowing());
    }

    /** The credited coins are in the app's wallet, so a redeem they cover goes through. */
    @Test
    public void creditedCoinsCoverARedeem() throws Exception {
        // 90 plus the 10 from WELCOME10 makes 100 on the server, which the test expects to cover
        // the first amount in the withdraw list.
        user.balance = 90;
        submit("WELCOME10");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(context, WithdrawActivity.class).putExtra("id", "1")).setup().get();
        waitFor(() -> withdraw.binding.recyclerView.getChildCount() == 3);
        // Redeem starting proves the app-side wallet already held the credited coins.
        withdraw.binding.recyclerView.getChildAt(0).performClick();
        assertEquals(Redeem.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownCodeRefused() throws Exception {
        submit("NOSUCHCODE");
        assertResult(R.string.oops, "Invalid coupon code");
        assertEquals(0, user.balance);
    }

    /** A row that showed a used coupon covers an unused one it is bound to again. */
    @Test
    public void reboundRowCoversAnUnusedCoupon() throws Exception {
        // The coupon is marked used on the server, then the list is cleared and reloaded so row 1
        // is bound in its used state.
        user.usedCoupons.add("WELCOME10");
        activity.promoCodes.clear();
        activity.loadPromoCodes();
        waitFor(() -> activity.binding.recyclerView.getChildAt(1) != null
                && activity.binding.recyclerView.getChildAt(1).findViewById(R.id.thumbnail).getVisibility() == View.GONE);
        View row = activity.binding.recyclerView.getChildAt(1);
        // Binding position 2 (an unused coupon) into that same row shows the adapter resets both
        // the thumbnail and the coupon text, instead of keeping the used look from before.
        activity.adapter.onBindViewHolder(activity.binding.recyclerView.getChildViewHolder(row), 2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.thumbnail).getVisibility());
        assertEquals("", ((TextView) row.findViewById(R.id.coupon)).getText().toString());
    }

    private void submit(String code) throws InterruptedException {
        activity.binding.searchField.setText(code);
        activity.binding.submitButton.performClick();
        // Both conditions are needed: the result dialog open and the progress dialog closed, so
        // the request has fully finished.
        waitFor(() -> activity.dialog.isShowing() && !activity.progressDialog.isShowing());
    }

    private void assertResult(int heading, String message) {
        assertEquals(context.getString(heading), ((TextView) activity.dialog.findViewById(R.id.congrts)).getText().toString());
        assertEquals(message, ((TextView) activity.dialog.findViewById(R.id.txt)).getText().toString());
    }
}
