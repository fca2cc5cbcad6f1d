/*
 * Home screen that shows a horizontal row of categories and a two-column wallpaper grid, both fed
 * from the API service, plus a navigation drawer with header shortcuts. onCreate builds the
 * adapters over wallLists and categoryLists, requests categories through MainCategoryCallback and
 * calls loadWallpapers. That method requests the page in pageCount, appends results to the
 * wallpaper adapter's list and updates hasMore. Scroll, click and drawer-item events go to handler
 * classes built with this activity and an int code. Back works in two steps: the first press arms
 * exitPending for two seconds, and a second press within that window opens the home screen.
 */
package com.jalmeza.status991.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalmeza.status991.R;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.d3_2;

import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.WallpaperAdapter;

import network.ApiClient;
import network.ApiService;

import androidx.appcompat.app.AppCompatActivity;

import app.ui2.DrawerBinding;
import databinding.NavHeaderBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import handlers.NavItemSelectedHandler;

import java.util.ArrayList;
import java.util.List;

import app.handlers.MainNavClickListener;
import app.handlers.MainCategoryCallback;
import app.handlers.ClickHandler;
import app.handlers.MainShareClickListener;
import app.handlers.MainDrawerClickListener;
import app.handlers.MainScrollListener;

import models.Wallpaper;

import app.ui.AppUtils;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    public MainActivity activity;
    public DrawerBinding binding;
    /**
     * loadWallpapers sets this to false once a page comes back unsuccessful or empty, and back to
     * true when a page has items.
     */
    public boolean hasMore = true;
    /**
     * Raw list for the category adapter; it is created in onCreate before the adapter is built
     * over it.
     */
    public ArrayList categoryLists;
    public WallpaperAdapter wallAdapter;
    public ArrayList wallLists;
    public CategoryAdapter categoryAdapter;
    public NavHeaderBinding navHeaderBinding;
    /**
     * Set by the first back press and cleared by a task posted to run 2000 ms later.
     */
    public boolean exitPending = false;
    /**
     * pageCount is the page number requested by loadWallpapers. It starts at 0.
     */
    public int page, pageCount;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;
        AudienceNetworkAds.initialize(this);
        d3_2.K(false, null);
        activity.getSharedPreferences("com.jalmeza.status991a", Context.MODE_PRIVATE).edit();

        AppUtils.loadBanner(activity, (RelativeLayout) binding.content.secondary);


        wallLists = new ArrayList<>();
        categoryLists = new ArrayList<>();
        // The category row scrolls sideways. Nested scrolling is turned off on both lists, so
        // vertical scrolling goes through the enclosing scroll view, whose listener is set below.
        binding.rvCat.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCat.setNestedScrollingEnabled(false);
        binding.rvCat.setItemAnimator(new DefaultItemAnimator());
        binding.rvCat.setAdapter(categoryAdapter = new CategoryAdapter(categoryLists, activity));
        // Two columns, so 10 loaded wallpapers fill 5 rows.
        binding.rvWall.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.rvWall.setNestedScrollingEnabled(false);
        binding.rvWall.setItemAnimator(new DefaultItemAnimator());
        binding.rvWall.setAdapter(wallAdapter = new WallpaperAdapter(wallLists, activity));

        AppUtils.showInterstitialAd(activity);

        // MainScrollListener is given this activity and code 0, and listens on the scroll view
        // because the lists do not scroll on their own.
        binding.scrollView.setOnScrollChangeListener(new MainScrollListener(this, 0));

        ((ApiService) ApiClient.getInstance(activity).getService()).getCategories().enqueue(new MainCategoryCallback(this));


        // The first request uses pageCount as it stands, which is 0 on a fresh activity.
        loadWallpapers();

        binding.richText.setOnClickListener(new MainNavClickListener(this, 0));

        binding.navView.setNavigationItemSelectedListener(new NavItemSelectedHandler(this, 1));

        // The header is inflated without a parent and attached with addHeaderView; its cards get
        // listeners below.
        LinearLayout header = (LinearLayout) getLayoutInflater().inflate(R.layout.nav_header_main, null);
        navHeaderBinding = NavHeaderBinding.bind(header);
        binding.navView.addHeaderView(header);

        // The icon toggles the START drawer, closing it when visible and opening it otherwise.
        binding.icon.setOnClickListener(view -> {
            if (binding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        navHeaderBinding.cvCat.setOnClickListener(new MainShareClickListener(this, 0));

        navHeaderBinding.cvTelegram.setOnClickListener(new MainNavClickListener(this, 1));

        navHeaderBinding.cvRate.setOnClickListener(new ClickHandler(this, 2));

        navHeaderBinding.cvPrivacy.setOnClickListener(new MainDrawerClickListener(this, 1));

        navHeaderBinding.cvShare.setOnClickListener(new MainShareClickListener(this, 1));
    }

    public final void loadWallpapers() {
        ((ApiService) ApiClient.getInstance(activity).getService()).getWallpapers(pageCount).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {
                // The spinner is hidden on any response. onFailure hides it too and keeps hasMore
                // as it was.
                binding.emptyAnimation.setVisibility(View.GONE);
                // Only a successful page with at least one item is shown. An empty or unsuccessful
                // one only sets hasMore to false and leaves the loading animation as it was.
                if (response.isSuccessful() && response.body().size() > 0) {
                    binding.loadingAnimation.setVisibility(View.GONE);
                    binding.rvWall.setVisibility(View.VISIBLE);
                    // Append the loaded page to the wall list
                    for (int i = 0; i < response.body().size(); i++) {
                        // Each item of the page goes after those already loaded, so earlier pages
                        // stay in the grid.
                        wallAdapter.wallpapers.add(response.body().get(i));
                        wallAdapter.notifyDataSetChanged();
                    }
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }

            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {
                binding.emptyAnimation.setVisibility(View.GONE);
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to makeText.
                Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        if (exitPending) {
            // A second press within the window launches the home screen in a new task; this
            // activity is not finished here.
            Intent a = new Intent(Intent.ACTION_MAIN);
            a.addCategory(Intent.CATEGORY_HOME);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(a);
        } else {
            exitPending = true;
            // The reset is posted on the main looper, so it runs on the UI thread. For example, a
            // press at 0 ms arms the exit, a press at 1500 ms leaves, and a press at 2500 ms only
            // shows the toast again.
            android.os.Handler handler = new Handler(Looper.getMainLooper());
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

}
