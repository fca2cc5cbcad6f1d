/*
 * Robolectric tests of the redeem flow across three screens. RedeemCategory lists payout methods,
 * WithdrawActivity lists amounts for one method, and Redeem takes the payment detail and submits
 * it. Each later screen is built from the intent the earlier one started, so it gets the same
 * extras the app passes. setBalance sets the server balance and the cached wallet separately,
 * which lets a test make them disagree.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.activities.Redeem;
import com.jalmeza.status991.activities.RedeemCategory;
import com.jalmeza.status991.activities.WithdrawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ui.Prefs;
import backend.BackendServer;
import models.HistoryItem;
import network.ApiClient;

/** Redeem coins: a payout method, an amount, the payment detail. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    private Context context;
    private BackendServer.User user;

    @Before
    public void setUp() {
        TestBackend.server().reset();
        context = RuntimeEnvironment.getApplication();
        user = TestBackend.signIn(context, "redeem@example.com");
    }

    @Test
    public void redeemLowersBalanceAndShowsInHistory() throws Exception {
        // 600 coins on both sides covers the 500-coin amount picked below.
        setBalance(600, 600);
        RedeemCategory category = Robolectric.buildActivity(RedeemCategory.class).setup().get();
        waitFor(() -> category.binding.recyclerView.getChildCount() == 3);
        category.binding.recyclerView.getChildAt(0).performClick();

        // Building from the captured intent carries over the method the click chose.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(category).getNextStartedActivity()).setup().get();
        RecyclerView amounts = withdraw.binding.recyclerView;
        waitFor(() -> amounts.getChildCount() == 3);
        // Row 1 of the amount list is the 500-coin payout.
        assertEquals("Paytm 500 coins", ((TextView) amounts.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        amounts.getChildAt(1).performClick();

        Redeem redeem = Robolectric.buildActivity(Redeem.class, shadowOf(withdraw).getNextStartedActivity()).setup().get();
        ((EditText) redeem.findViewById(R.id.detailInput)).setText("me@upi");
        redeem.findViewById(R.id.submit).performClick();
        waitFor(() -> redeem.dialog.isShowing());
        assertEquals(context.getString(R.string.congratulation), ((TextView) redeem.dialog.findViewById(R.id.congrts)).getText().toString());
        // 600 minus 500 leaves 100 in the cached wallet.
        assertEquals(100, new Prefs(context).getWalletBalance());

        // The history is read through the app's own API client with a blocking execute, so it
        // reflects what the server recorded.
        List<HistoryItem> history = ApiClient.getInstance(context).getService().getRedeemHistory(user.uid).execute().body();
        assertEquals("Paytm 500 coins", history.get(0).getTitle());
        assertEquals(500, history.get(0).getCoin());
        assertEquals("me@upi", user.redeems.get(0).detail);

        redeem.dialog.findViewById(R.id.close).performClick();
        // Closing the success dialog finishes Redeem.
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void notEnoughCoins() throws Exception {
        setBalance(50, 50);
        // Opens the amount list for method id "1" directly, skipping the category screen.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(context, WithdrawActivity.class).putExtra("id", "1")).setup().get();
        waitFor(() -> withdraw.binding.recyclerView.getChildCount() == 3);
        withdraw.binding.recyclerView.getChildAt(0).performClick();
        // 50 coins does not cover the first amount, so no Redeem screen starts and a toast
        // explains why.
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        assertEquals("Not Enough Coin!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedRedeemShowsFailure() throws Exception {
        // The app's cached wallet says 600, the server knows 50.
        setBalance(50, 600);
        // The intent is built by hand with the extras Redeem reads: title, icon, coin and id. The
        // cached 600 lets the request go out, and the server's 50 refuses it.
        Intent intent = new Intent(context, Redeem.class).putExtra("title", "UPI 100 coins")
                .putExtra("icon", "redeem_upi.png").putExtra("coin", 100).putExtra("id", "21");
        Redeem redeem = Robolectric.buildActivity(Redeem.class, intent).setup().get();
        ((EditText) redeem.findViewById(R.id.detailInput)).setText("me@upi");
        redeem.findViewById(R.id.submit).performClick();
        waitFor(() -> redeem.dialog.isShowing());
        assertEquals(context.getString(R.string.oops), ((TextView) redeem.dialog.findViewById(R.id.congrts)).getText().toString());
        assertEquals("Not enough coins", ((TextView) redeem.dialog.findViewById(R.id.txt)).getText().toString());
        // On refusal the cached wallet keeps its 600 and the server records no redeem.
        assertEquals(600, new Prefs(context).getWalletBalance());
        assertTrue(user.redeems.isEmpty());
    }

    private void setBalance(int server, int app) {
        user.balance = server;
        // Written under "walletbal", the key the tests expect Prefs.getWalletBalance to read back.
        new Prefs(context).putInt("walletbal", app);
    }
}
