/*
 * Tests the Home screen for a signed-in user after a server reset. The notice dialog shown on
 * start can be closed. The banner slider fills from the server, or its container is hidden when
 * there are no banners. Each tile of the grid opens its screen. Tiles are hit with touch events
 * dispatched to the RecyclerView, so the list's own touch handling decides which item was tapped.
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
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.activities.Home;
import com.jalmeza.status991.activities.LuckyLifafa;
import com.jalmeza.status991.activities.MathActivity;
import com.jalmeza.status991.activities.PromoCodeActivity;
import com.jalmeza.status991.activities.RedeemCategory;
import com.jalmeza.status991.activities.ReferActivity;
import com.jalmeza.status991.activities.SingupinfoActivity;
import com.jalmeza.status991.activities.SpinActivity;
import com.jalmeza.status991.activities.TodayOfferActivity;
import com.jalmeza.status991.activities.VisitActivity;
import com.jalmeza.status991.activities.WebviewActivity;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.handlers.ScratchCardFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        TestBackend.server().reset();
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "home@example.com");
    }

    /** The notice is closed, the banners arrive, and the "spin" banner opens the spin screen. */
    @Test
    public void bannersShownAndSpinBannerOpensSpin() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertTrue(home.dialog.isShowing());
        home.dialog.findViewById(R.id.close).performClick();
        assertFalse(home.dialog.isShowing());

        SliderView slider = (SliderView) home.binding.slider;
        // Banners arrive asynchronously, so the test waits for an adapter and a page view before
        // expecting the reset server's two banners.
        waitFor(() -> slider.getAdapter() != null && slider.getChildCount() > 0);
        assertEquals(2, slider.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.binding.container.getVisibility());

        // The first page is the spin banner; clicking it must start SpinActivity.
        slider.getChildAt(0).performClick();
        assertEquals(SpinActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noBannersHidesTheSlider() throws Exception {
        // Emptying the store's banners before the activity starts makes the load return none.
        TestBackend.server().store().banners.clear();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        waitFor(() -> home.binding.container.getVisibility() == View.GONE);
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RecyclerView list = (RecyclerView) home.binding.list;
        // One entry per tile, in adapter order; null marks the tile that shows the scratch-card
        // dialog instead of starting an activity.
        Class<?>[] screens = {SpinActivity.class, MathActivity.class, LuckyLifafa.class, null,
                TodayOfferActivity.class, PromoCodeActivity.class, VisitActivity.class, WebviewActivity.class,
                ReferActivity.class, SingupinfoActivity.class, RedeemCategory.class};
        assertEquals(screens.length, list.getAdapter().getItemCount());
        for (int pos = 0; pos < screens.length; pos++) {
            tap(list, pos);
            // Idling lets the tap's posted work, such as showing the dialog fragment, run before
            // the check.
            shadowOf(getMainLooper()).idle();
            if (screens[pos] == null) {
                // The dialog is found by its "scratch" tag and dismissed so the screen is back to
                // the grid before the next tile is tapped.
                ScratchCardFragment scratch = (ScratchCardFragment) home.getSupportFragmentManager().findFragmentByTag("scratch");
                assertTrue(scratch.getDialog().isShowing());
                scratch.dismiss();
            } else {
                // getNextStartedActivity removes the intent it returns, so each tile's start is
                // checked only against its own entry.
                assertEquals(screens[pos].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    /** A finger tap (down, up) on the tile at pos. */
    private static void tap(RecyclerView list, int pos) {
        // findViewByPosition returns null for a tile that is not laid out, so every tile must be
        // on screen for this tap to work.
        View tile = list.getLayoutManager().findViewByPosition(pos);
        // The tile's centre in the list's coordinates, since getX and getY are relative to the
        // parent.
        float x = tile.getX() + tile.getWidth() / 2f, y = tile.getY() + tile.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, which makes a tap
        // rather than a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
