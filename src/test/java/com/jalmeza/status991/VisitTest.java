/*
 * Robolectric tests of VisitActivity against the local backend's web-offer catalog, which holds
 * eight entries after a reset. Each visit clicks the visit button, checks that the first entry's
 * link was opened, and then takes the activity through pause to resume, as when the user comes
 * back from the browser. A credited visit gives 2 coins and drops the entry from the list. Further
 * tests cover a reload once the list runs short, a visit the server refuses, and error or cut-off
 * responses, which leave the list and balance unchanged.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalmeza.status991.activities.VisitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ui.Prefs;
import backend.BackendServer;
import backend.Store;

/** Visit web offers one by one for coins. */
@RunWith(RobolectricTestRunner.class)
public class VisitTest {
    private Context context;
    private BackendServer.User user;
    /**
     * The server's live catalog: edits to it change what the activity's later loads return.
     */
    private List<Store.WebOffer> catalog;

    @Before
    public void setUp() {
        TestBackend.server().reset();
        context = RuntimeEnvironment.getApplication();
        user = TestBackend.signIn(context, "visit@example.com");
        catalog = TestBackend.server().store().webOffers;
    }

    @Test
    public void visitIsCreditedAndListMovesOn() throws Exception {
        ActivityController<VisitActivity> controller = Robolectric.buildActivity(VisitActivity.class).setup();
        VisitActivity visit = controller.get();
        // Waits for both the data and the first row bound on screen, so firstRow reads a real
        // title.
        waitFor(() -> visit.items.size() == 8 && "Website 1".equals(firstRow(visit)));
        visitFirstAndComeBack(controller);
        waitFor(() -> "You won 2 coins".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, new Prefs(context).getWalletBalance());
        // Trace: 8 entries become 7, and 202 is now first.
        assertEquals(7, visit.items.size());
        assertEquals("202", visit.items.get(0).getId());
        waitFor(() -> "Website 2".equals(firstRow(visit)));
    }

    @Test
    public void listIsReloadedUnderFiveEntries() throws Exception {
        // Keeps only the first five entries, so the activity loads five.
        catalog.subList(5, catalog.size()).clear();
        ActivityController<VisitActivity> controller = Robolectric.buildActivity(VisitActivity.class).setup();
        VisitActivity visit = controller.get();
        waitFor(() -> visit.items.size() == 5);
        // Gone from the server since the list was loaded: only a reload drops it.
        catalog.remove(4);
        visitFirstAndComeBack(controller);
        // Trace: visiting 201 leaves four in the list, fewer than five, so it reloads. The server
        // now holds four entries, minus the visited 201, which gives three: 202, 203, 204.
        waitFor(() -> "You won 2 coins".equals(ShadowToast.getTextOfLatestToast()) && visit.items.size() == 3);
        assertEquals("202", visit.items.get(0).getId());
        assertEquals("204", visit.items.get(2).getId());
    }

    @Test
    public void refusedVisitKeepsTheList() throws Exception {
        ActivityController<VisitActivity> controller = Robolectric.buildActivity(VisitActivity.class).setup();
        VisitActivity visit = controller.get();
        waitFor(() -> visit.items.size() == 8);
        // Marks 201 visited on the server beforehand, so the visit is refused: the list stays at 8
        // and the balance at 0.
        user.visited.add("201");
        visitFirstAndComeBack(controller);
        waitFor(() -> "Already visited".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, visit.items.size());
        assertEquals(0, new Prefs(context).getWalletBalance());
    }

    /** A visit answered with an error status, or cut off, is reported and keeps the list. */
    @Test
    public void failedVisitIsReported() throws Exception {
        ActivityController<VisitActivity> controller = Robolectric.buildActivity(VisitActivity.class).setup();
        VisitActivity visit = controller.get();
        waitFor(() -> visit.items.size() == 8);
        TestBackend.server().fail("apis", 500);
        visitFirstAndComeBack(controller);
        waitFor(() -> "Server Error!!".equals(ShadowToast.getTextOfLatestToast()));

        // A failure code of -1 stands for the cut-off case named above.
        TestBackend.server().fail("apis", -1);
        // The cut-off case's message text is not asserted, only that a new toast appeared and the
        // dialog closed, so the count is taken first.
        int shown = ShadowToast.shownToastCount();
        visitFirstAndComeBack(controller);
        waitFor(() -> ShadowToast.shownToastCount() > shown && !visit.progressDialog.isShowing());
        assertEquals(8, visit.items.size());
        assertEquals(0, new Prefs(context).getWalletBalance());
    }

    private static String firstRow(VisitActivity visit) {
        View row = visit.binding.recyclerView.getChildAt(0);
        // Gives null until a row is laid out, so waitFor conditions can call it early.
        return row == null ? null : ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }

    private void visitFirstAndComeBack(ActivityController<VisitActivity> controller) {
        controller.get().findViewById(R.id.visit).performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Every caller expects 201 to be first when it visits: a failed or refused visit leaves
        // the list unchanged.
        assertEquals(TestBackend.server().baseUrl() + "visit/201", opened.getDataString());
        // Stop and restart, not just pause and resume, imitate leaving for the browser and coming
        // back.
        controller.pause().stop().restart().start().resume();
    }
}
