/*
 * Shows one category's wallpapers in a grid, fetched a page at a time. loadWallpapers asks for the
 * page held in page; a non-empty reply appends to wallpapers, advances page and refreshes the
 * adapter. An unsuccessful or empty reply stops further loads through hasMore, while a network
 * failure only clears loading, so reaching the end again retries the same page. The scroll
 * listener calls loadWallpapers only at the bottom of the grid and when no request is out.
 */
package com.jalmeza.status991.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import app.handlers.MultiClickListener;
import app.ui.AppUtils;
import app.ui.adapters.WallpaperAdapter;
import app.ui2.ListBinding;
import models.Wallpaper;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wallpapers of one category (extras "id" and "title") in a two-column grid, loaded page by
 * page as it is scrolled to its end, until a page comes back empty; a tap (ActionClickListener
 * kind 9) opens one full size.
 */
public class WallpaperActivity extends AppCompatActivity {
    public ListBinding binding;
    /**
     * WallpaperAdapter holds this same list object; it is only appended to.
     */
    public List<Wallpaper> wallpapers = new ArrayList<>();
    public WallpaperAdapter adapter;
    public String categoryId;
    /** The next page to ask for; hasMore turns false at the first empty page, loading while one is asked. */
    public int page;
    public boolean hasMore = true, loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListBinding.bind(getLayoutInflater().inflate(R.layout.activity_wallpaper, null), 0);
        setContentView(binding.getRoot());
        categoryId = getIntent().getStringExtra("id");

        AppUtils.loadBanner(this, (RelativeLayout) binding.content.secondary);
        ((RichText) binding.toolbar.title).setText(getIntent().getStringExtra("title"));
        ((CardView) binding.toolbar.back).setOnClickListener(new MultiClickListener(this, 8));

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter = new WallpaperAdapter(wallpapers, this));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the last row is fully shown; loading stops
                // a second request while the first is out, since onScrolled fires many times
                // during one scroll.
                if (hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    loadWallpapers();
                }
            }
        });

        // The first page is requested at creation; later pages come through the scroll listener.
        loadWallpapers();
    }

    public void loadWallpapers() {
        // Set before enqueueing so the scroll listener won't start a second request for the same
        // page.
        loading = true;
        ApiClient.getInstance(this).getService().getWallpaperById(page, categoryId).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {
                loading = false;
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    hasMore = false;
                    // A page still at 0 means nothing has loaded, so the toast appears for an
                    // empty category, not at the end of a long list.
                    if (page == 0) {
                        Toast.makeText(WallpaperActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                binding.loadingView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                // Advances only after a page with items: after pages 0 and 1 have loaded it is 2,
                // so the next request asks for page 2.
                page++;
                wallpapers.addAll(response.body());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {
                // hasMore stays true here, so the next scroll to the end asks for the same page
                // again.
                loading = false;
                Log.e("WallpaperActivity", "onFailure: " + t.getMessage());
            }
        });
    }
}
