/*
 * Robolectric tests that drive TodayOfferActivity against the shared local backend. They cover
 * claiming the day's offer, a failed claim, tapping an offer in the pager's first list, the
 * pending list on the second page, and an empty offer list. Each test starts from a reset server
 * and a signed-in user. The tests check the server's record of that user (balance, pendingOffers)
 * alongside the app's Prefs. Results arrive asynchronously, so each check goes through waitFor,
 * which idles the main looper until the condition holds or ten seconds pass.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalmeza.status991.activities.TodayOfferActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.handlers.OfferListFragment;
import app.handlers.PendingOfferFragment;
import app.ui.Prefs;
import app.ui.adapters.OfferAdapter;
import backend.BackendServer;
import network.ApiClient;

/** The day's offer, and the offer lists of its pager. */
@RunWith(RobolectricTestRunner.class)
public class TodayOfferTest {
    private Context context;
    /**
     * The server's record for the signed-in user: its balance and pendingOffers change as the
     * server handles requests, so tests read them directly.
     */
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        // Reset comes before signIn, because signIn stores the user and token on the server; every
        // test then starts from a balance of 0.
        TestBackend.server().reset();
        context = RuntimeEnvironment.getApplication();
        user = TestBackend.signIn(context, "today@example.com");
        // Fetches the config synchronously through the app's own API client and keeps its first
        // entry; claim() expects the claim button to open this config's primary URL.
        App.config = ApiClient.getInstance(context).getService().getConfig().execute().body().getData().get(0);
    }

    @Test
    public void todayOfferCreditedOnceADay() throws Exception {
        TodayOfferActivity activity = Robolectric.buildActivity(TodayOfferActivity.class).setup().get();
        // Trace: the first claim credits 50 coins on the server and in Prefs and toasts the
        // amount; a second claim on the same day is refused and both balances stay at 50.
        claim(activity);
        waitFor(() -> user.balance == 50 && new Prefs(context).getWalletBalance() == 50);
        assertEquals("You won 50 coins", ShadowToast.getTextOfLatestToast());

        claim(activity);
        waitFor(() -> "Today's offer already claimed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, user.balance);
        assertEquals(50, new Prefs(context).getWalletBalance());
    }

    @Test
    public void claimErrorStatusIsReported() throws Exception {
        TodayOfferActivity activity = Robolectric.buildActivity(TodayOfferActivity.class).setup().get();
        // From here the server is set to answer "apis" requests with status 500, so the claim
        // fails; the dialog must still be dismissed and nothing credited.
        TestBackend.server().fail("apis", 500);
        claim(activity);
        waitFor(() -> "Server Error!!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(0, user.balance);
    }

    @Test
    public void offerTapOpensFilledLinkAndLogsIt() throws Exception {
        TodayOfferActivity activity = Robolectric.buildActivity(TodayOfferActivity.class).setup().get();
        // Page 0 is the offer list. The wait needs both the four offers and at least one laid-out
        // row, since getChildAt returns null before layout.
        OfferListFragment offers = (OfferListFragment) activity.pagerAdapter.getItem(0);
        waitFor(() -> offers.adapter.getItemCount() == 4 && offers.binding.recyclerView.getChildCount() > 0);
        OfferAdapter adapter = offers.adapter;
        // The advertising id is filled in asynchronously and goes into the link, so the click has
        // to wait for it.
        waitFor(() -> !adapter.advertisingId.isEmpty());
        View row = offers.binding.recyclerView.getChildAt(0);
        assertEquals("Puzzle Quest", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        row.performClick();

        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // For offer 101 the link is base URL + "offer/101?subid=<uid>&subid2=101&gaid=<advertising
        // id>": the offer id appears in both the path and subid2.
        assertEquals(TestBackend.server().baseUrl() + "offer/101?subid=" + user.uid + "&subid2=101&gaid="
                + adapter.advertisingId, link.getDataString());

        // Moves the main looper clock 20 s ahead so that delayed work after the tap can run; the
        // server must then list 101 as pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(() -> user.pendingOffers.contains("101"));

        // Logged offers leave the offer list for the pending one.
        TodayOfferActivity again = Robolectric.buildActivity(TodayOfferActivity.class).setup().get();
        // A fresh activity loads again from the server: the pending page shows the logged offer,
        // and the offer list drops from 4 to 3.
        PendingOfferFragment pending = (PendingOfferFragment) again.pagerAdapter.getItem(1);
        waitFor(() -> pending.binding.recyclerView.getChildCount() == 1);
        assertEquals("Puzzle Quest", ((TextView) pending.binding.recyclerView.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        OfferListFragment offersAgain = (OfferListFragment) again.pagerAdapter.getItem(0);
        waitFor(() -> offersAgain.adapter.getItemCount() == 3);
    }

    /** The list reloads with one row fewer before the visit is logged: the tapped offer is logged. */
    @Test
    public void tappedOfferLoggedAfterTheListShrinks() throws Exception {
        // Keeps the controller so the activity can be paused and resumed, which makes the list
        // reload.
        ActivityController<TodayOfferActivity> controller = Robolectric.buildActivity(TodayOfferActivity.class).setup();
        OfferListFragment offers = (OfferListFragment) controller.get().pagerAdapter.getItem(0);
        waitFor(() -> offers.adapter.getItemCount() == 4 && offers.binding.recyclerView.getChildCount() > 1);
        // Taps the second row, offer 102.
        offers.binding.recyclerView.getChildAt(1).performClick();

        // With 101 pending on the server, the resume reloads the list to three rows: 102 moves to
        // position 0 and 103 takes position 1. Logging 102 and not 103 shows that the tapped offer
        // is kept by identity, not by row position.
        user.pendingOffers.add("101");
        controller.pause().resume();
        waitFor(() -> offers.adapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(() -> user.pendingOffers.contains("102"));
        assertFalse(user.pendingOffers.contains("103"));
    }

    @Test
    public void emptyOfferList() throws Exception {
        // Emptied before the activity is built, so its first load already returns no offers.
        TestBackend.server().store().offers.clear();
        TodayOfferActivity activity = Robolectric.buildActivity(TodayOfferActivity.class).setup().get();
        waitFor(() -> "No Offers Found".equals(ShadowToast.getTextOfLatestToast()));
        OfferListFragment offers = (OfferListFragment) activity.pagerAdapter.getItem(0);
        // With no offers, both the loading view and the list are hidden.
        assertEquals(View.GONE, offers.binding.loadingView.getVisibility());
        assertEquals(View.GONE, offers.binding.recyclerView.getVisibility());
    }

    /**
     * Clicks claim and checks that the config's primary URL was opened. It then advances the clock
     * by CLAIM_DELAY so the claim request that follows can run.
     */
    private void claim(TodayOfferActivity activity) {
        activity.findViewById(R.id.claim).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(App.config.getPrimaryUrl(), link.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TodayOfferActivity.CLAIM_DELAY));
    }
}
