/*
 * Robolectric tests of the wallpaper main screen, run against an in-process test backend. setUp
 * resets the server, clears the app config and signs a user in. start builds the activity and
 * waits until the first page of wallpapers and the category strip have arrived. The tests then
 * drive the screen through its own views: scrolling to the end to fetch the next page, clicking
 * drawer header shortcuts and menu items, and pressing back. A test that needs a different first
 * page changes the server store before calling start.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.poll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.jalmeza.status991.activities.CategoryActivity;
import com.jalmeza.status991.activities.Home;
import com.jalmeza.status991.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import backend.Store;
import models.ConfigResponse;
import models.Wallpaper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Reset before each test so wallpapers, users and coupons changed by an earlier test do
        // not carry over.
        TestBackend.server().reset();
        // A fresh, empty AppConfig carries no channel link; headerShortcutsAndDrawerMenu relies on
        // that for its "Invalid Url" toast.
        App.config = new ConfigResponse.AppConfig();
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "walls@example.com");
    }

    private static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity loads asynchronously, so the test waits for ten wallpapers (one page) and
        // six categories before it touches any view.
        poll(() -> activity.wallLists.size() == 10 && activity.categoryLists.size() == 6);
        return activity;
    }

    /** Scrolls the outer scroll view from the top to its end, as a user's fling does. */
    private static void scrollToEnd(MainActivity activity) {
        NestedScrollView scrollView = activity.binding.scrollView;
        // Jumping to the top first makes the next call a full top-to-bottom move, even if the view
        // already sat at the end.
        scrollView.scrollTo(0, 0);
        // The largest scroll offset is the content height minus the viewport height; for example,
        // 3000 px of content in an 800 px view gives 2200.
        scrollView.scrollTo(0, scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight());
    }

    @Test
    public void showsStripGridAndHeader_thenLoadsTheNextPageAtTheEnd() throws InterruptedException {
        MainActivity activity = start();

        assertEquals(View.VISIBLE, activity.binding.rvCat.getVisibility());
        assertEquals(6, activity.binding.rvCat.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.rvWall.getVisibility());
        assertEquals(View.GONE, activity.binding.loadingAnimation.getVisibility());
        assertEquals(1, activity.binding.navView.getHeaderCount());
        assertTrue(activity.binding.navView.getHeaderView(0).findViewById(R.id.cvCat) != null);

        scrollToEnd(activity);
        // Twenty means page 0 plus page 1, ten wallpapers each.
        poll(() -> activity.wallLists.size() == 20);

        // Page 1 follows page 0: twenty different wallpapers, none loaded twice.
        HashSet<String> ids = new HashSet<>();
        // wallLists holds plain Objects, so each one is cast to read its id; a set of 20 ids
        // proves no id repeats.
        for (Object wall : activity.wallLists) {
            ids.add(((Wallpaper) wall).getId());
        }
        assertEquals(20, ids.size());
        assertEquals(20, activity.binding.rvWall.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyPageStopsTheLoading() throws InterruptedException {
        // Keeps only the first ten wallpapers on the server and sets the rest aside, so the
        // request for page 1 comes back empty.
        List<Store.Wallpaper> walls = TestBackend.server().store().wallpapers;
        List<Store.Wallpaper> later = new ArrayList<>(walls.subList(10, walls.size()));
        walls.subList(10, walls.size()).clear();
        MainActivity activity = start();

        scrollToEnd(activity);
        poll(() -> !activity.hasMore);
        assertFalse(activity.hasMore);

        // More wallpapers on the server now, but the grid asks for no more pages.
        walls.addAll(later);
        scrollToEnd(activity);
        // This condition is not expected to come true: the wait gives a wrongly sent page time to
        // arrive, and the assert then checks that the list stayed at ten.
        poll(() -> activity.wallLists.size() > 10);
        assertEquals(10, activity.wallLists.size());
    }

    @Test
    public void headerShortcutsAndDrawerMenu() throws InterruptedException {
        MainActivity activity = start();

        // The categories card in the drawer header should open CategoryActivity.
        activity.navHeaderBinding.cvCat.performClick();
        assertEquals(CategoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // No config loaded: the channel link is no URL.
        activity.navHeaderBinding.cvTelegram.performClick();
        assertEquals("Invalid Url", ShadowToast.getTextOfLatestToast());
        // An invalid link only shows a toast and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // performIdentifierAction fires the drawer item as if the user had tapped it.
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_rewards, 0);
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesForHome() throws InterruptedException {
        MainActivity activity = start();

        // The first back press only warns with a toast and leaves the screen open.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        // A second press inside the window sends the user to the launcher through a CATEGORY_HOME
        // intent.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        // The window is over after 2 s: back asks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
