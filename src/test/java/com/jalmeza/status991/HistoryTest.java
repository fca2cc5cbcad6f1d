/*
 * Tests the earning and redeem history pages, tabs 2 and 3 of TodayOfferActivity's pager, against
 * a reset server with one signed-in user. One test earns and redeems through ApiClient before the
 * activity is built, then waits for each page to load exactly one row. The other starts with no
 * history and waits for both loading animations to go, then expects both lists hidden and both
 * item lists empty.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.jalmeza.status991.activities.TodayOfferActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.handlers.HistoryFragment;
import app.handlers.RewardHistoryFragment;
import app.ui.AppUtils;
import app.ui.Prefs;
import backend.BackendServer;
import network.ApiClient;

/** The earning and redeem histories in TodayOfferActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private Context context;
    private BackendServer.User user;

    @Before
    public void setUp() {
        TestBackend.server().reset();
        context = RuntimeEnvironment.getApplication();
        user = TestBackend.signIn(context, "history@example.com");
    }

    @Test
    public void bothListsAfterEarningAndRedeeming() throws Exception {
        // A 150-coin coupon gives the earned row; redeeming 100 coins afterwards gives the
        // redeemed row.
        TestBackend.server().store().addCoupon("BIG150", 150);
        send("promo_coupon", "BIG150", "0", AppUtils.currentTimestamp());
        send("redeem", "100", "11", "me@upi");
        TodayOfferActivity activity = Robolectric.buildActivity(TodayOfferActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);

        // Selecting the tab makes the pager create the page; its binding stays null until the view
        // exists, so the wait checks that first.
        tabs.getTabAt(2).select();
        HistoryFragment earned = (HistoryFragment) activity.pagerAdapter.getItem(2);
        // Waiting for exactly one child shows the list holds the single earning and nothing else.
        waitFor(() -> earned.binding != null && ((RecyclerView) earned.binding.gifTranscoder).getChildCount() == 1);
        assertRow(((RecyclerView) earned.binding.gifTranscoder).getChildAt(0), "Promo code BIG150", "150");

        tabs.getTabAt(3).select();
        RewardHistoryFragment redeemed = (RewardHistoryFragment) activity.pagerAdapter.getItem(3);
        waitFor(() -> redeemed.binding != null && ((RecyclerView) redeemed.binding.third).getChildCount() == 1);
        assertRow(((RecyclerView) redeemed.binding.third).getChildAt(0), "Paytm 100 coins", "100");
    }

    @Test
    public void emptyHistoryLeavesListsHidden() throws Exception {
        TodayOfferActivity activity = Robolectric.buildActivity(TodayOfferActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).select();
        HistoryFragment earned = (HistoryFragment) activity.pagerAdapter.getItem(2);
        RewardHistoryFragment redeemed = (RewardHistoryFragment) activity.pagerAdapter.getItem(3);
        // The animations reaching GONE marks loading as finished; only then are the lists and
        // items checked.
        waitFor(() -> earned.binding != null && redeemed.binding != null
                && ((LottieAnimationView) earned.binding.bitmapTranscoder).getVisibility() == View.GONE
                && ((LottieAnimationView) redeemed.binding.second).getVisibility() == View.GONE);
        assertEquals(View.GONE, ((RecyclerView) earned.binding.gifTranscoder).getVisibility());
        assertEquals(View.GONE, ((RecyclerView) redeemed.binding.third).getVisibility());
        assertTrue(earned.items.isEmpty() && redeemed.items.isEmpty());
    }

    /**
     * Builds the request with AppUtils.encodeRedeemRequest and the signed-in uid, and requires
     * status 1, so a setup failure stops the test here instead of at a missing row.
     */
    private void send(String type, String coin, String taskType, String fifth) throws Exception {
        String data = AppUtils.encodeRedeemRequest(type, coin, new Prefs(context).getUid(), taskType, fifth);
        assertEquals(1, ApiClient.getInstance(context).getService().getApis(data).execute().body().getStatus());
    }

    private static void assertRow(View row, String title, String coin) {
        assertEquals(title, ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(coin, ((TextView) row.findViewById(R.id.coin)).getText().toString());
        // The date is only checked for being filled, since its value depends on when the test
        // runs.
        assertFalse(((TextView) row.findViewById(R.id.date)).getText().toString().isEmpty());
    }
}
