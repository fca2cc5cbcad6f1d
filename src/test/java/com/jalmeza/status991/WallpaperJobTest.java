/*
 * Robolectric tests of the wallpaper screens against the local backend: the category list, a
 * category's wallpaper grid with paging, and the detail screen's set, download, share and menu
 * actions. WallpaperManager is replaced by the WallpaperStore shadow, which records the bitmap
 * under each target flag so tests can see where a wallpaper was set. setUp clears those records,
 * resets the server, gives App a default AppConfig, and grants storage and wallpaper permissions;
 * tearDown tears Glide down after each test. Detail actions are followed by advancing the main
 * looper clock 2.5 s before waiting on their result.
 */
package com.jalmeza.status991;

import static com.jalmeza.status991.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalmeza.status991.activities.CategoryActivity;
import com.jalmeza.status991.activities.Home;
import com.jalmeza.status991.activities.WallpaperActivity;
import com.jalmeza.status991.activities.WallpaperDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiConfig;
import models.ConfigResponse;
import models.Wallpaper;

/**
 * Installs WallpaperStore in place of WallpaperManager for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperJobTest.WallpaperStore.class)
public class WallpaperJobTest {

    /**
     * Keeps the wallpapers set through WallpaperManager. Robolectric's own shadow of it cannot be
     * loaded against android-all 15 (it names an API 36 class), so this one takes its place.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperStore {
        /**
         * Keyed by FLAG_SYSTEM or FLAG_LOCK. It is static, so it outlives each test instance and
         * has to be cleared in setUp.
         */
        static final Map<Integer, Bitmap> wallpapers = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            // The which mask may carry both bits: FLAG_SYSTEM | FLAG_LOCK stores the same bitmap
            // under both keys, FLAG_SYSTEM alone only under the system key. Other bits are
            // ignored.
            for (int flag : new int[] {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                if ((which & flag) != 0) {
                    wallpapers.put(flag, bitmap);
                }
            }
            // Returns a fixed wallpaper id of 1 for every call.
            return 1;
        }
    }

    @Before
    public void setUp() {
        WallpaperStore.wallpapers.clear();
        TestBackend.server().reset();
        // A default-constructed config, not one fetched from the server.
        App.config = new ConfigResponse.AppConfig();
        // withoutPermission_downloadOnlyToasts denies storage again after this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER);
    }

    @After
    public void tearDown() {
        // Tears down the Glide singleton so the next test builds a fresh one.
        Glide.tearDown();
    }

    /** The row at position of a list screen's grid, once the grid holds count rows. */
    private static View row(RecyclerView rv, int count, int position) throws InterruptedException {
        // Waits for both the item count and a laid-out child at position, since getChildAt returns
        // null before layout.
        waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > position);
        return rv.getChildAt(position);
    }

    private static WallpaperDetailActivity openWallpaper() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)
                .putExtra("url", ApiConfig.WALLPAPER_BASE_URL + "wall_01.png");
        return Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
    }

    private static File saved(String name) {
        // Where a saved wallpaper is expected: Pictures/Status991/<name> in public external
        // storage.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status991/" + name);
    }

    @Test
    public void browsesACategoryAndSetsAWallpaperOnTheHomeScreen() throws InterruptedException {
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // The first category is id "1", "Nature", whose grid holds five wallpapers.
        row(categories.binding.recyclerView, 6, 0).performClick();
        Intent category = shadowOf(categories).getNextStartedActivity();
        assertEquals("1", category.getStringExtra("id"));
        assertEquals("Nature", category.getStringExtra("title"));

        WallpaperActivity walls = Robolectric.buildActivity(WallpaperActivity.class, category).setup().get();
        row(walls.binding.recyclerView, 5, 0).findViewById(R.id.image).performClick();
        Intent wall = shadowOf(walls).getNextStartedActivity();
        assertTrue(wall.getStringExtra("url").endsWith("/wallpaper/wall_01.png"));

        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, wall).setup().get();
        detail.findViewById(R.id.set).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepts the options dialog without picking a list item. The asserts below show this sets
        // only the home screen: the system entry is present and the lock entry is null.
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first idle runs posted work; the 2.5 s advance lets the delayed work after it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        waitFor(() -> WallpaperStore.wallpapers.get(WallpaperManager.FLAG_SYSTEM) != null);
        assertNull(WallpaperStore.wallpapers.get(WallpaperManager.FLAG_LOCK));
        assertEquals(detail.getString(R.string.wallpaper_set_done), ShadowToast.getTextOfLatestToast());
    }

    /** Pages of two: scrolling to the end shows all five "Nature" wallpapers and no other. */
    @Test
    public void scrollingToTheEndShowsEveryWallpaperOfTheCategory() {
        // With pages of two, the five wallpapers arrive in three pages: 2, 2, then 1.
        TestBackend.server().store().pageSize = 2;
        WallpaperActivity walls = Robolectric.buildActivity(WallpaperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WallpaperActivity.class).putExtra("id", "1")).setup().get();
        RecyclerView rv = walls.binding.recyclerView;
        waitFor(() -> {
            // Each poll scrolls to the last loaded item, which makes the grid ask for the next
            // page. Polling stops once five are loaded and no load is running.
            rv.scrollToPosition(walls.adapter.getItemCount() - 1);
            return walls.adapter.getItemCount() >= 5 && !walls.loading;
        });
        List<String> ids = new ArrayList<>();
        for (Wallpaper wallpaper : walls.adapter.wallpapers) {
            ids.add(wallpaper.getId());
        }
        // The exact list shows each page was added once and in order, with no wallpaper from
        // another category. The null toast shows no toast was shown along the way.
        assertEquals(List.of("1", "7", "13", "19", "25"), ids);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCategories_showsNoDataFound() throws InterruptedException {
        // Emptied before the activity is built, so its first load returns no categories.
        TestBackend.server().store().categories.clear();
        Robolectric.buildActivity(CategoryActivity.class).setup();
        waitFor(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void goToReward_opensHome() {
        WallpaperDetailActivity detail = openWallpaper();
        detail.findViewById(R.id.set).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = options.getListView();
        // Picks the fourth option, index 3, by a click on a view the adapter made. The positive
        // button then starts Home.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Home.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void download_savesTheFile() throws InterruptedException {
        WallpaperDetailActivity detail = openWallpaper();
        detail.findViewById(R.id.download).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        waitFor(() -> "Image saved".equals(ShadowToast.getTextOfLatestToast()));
        // A non-empty file shows the image bytes were written, not just the file created.
        assertTrue(saved("wall_01.png").length() > 0);
    }

    @Test
    public void share_opensTheChooserWithTheFile() throws InterruptedException {
        WallpaperDetailActivity detail = openWallpaper();
        detail.findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        waitFor(() -> "Sharing image".equals(ShadowToast.getTextOfLatestToast()));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM path
        // is the file saved for wall_01.png.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(saved("wall_01.png").getAbsolutePath(), stream.getPath());
        assertTrue(saved("wall_01.png").exists());
    }

    @Test
    public void withoutPermission_downloadOnlyToasts() {
        // Overrides the grant made in setUp, for this test only.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallpaperDetailActivity detail = openWallpaper();
        detail.findViewById(R.id.download).performClick();
        // The toast is checked right after the click, before the looper is advanced.
        assertEquals("Permission not Granted", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Even after 3 s no dialog was shown and no file was written.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(!saved("wall_01.png").exists());
    }
}
