/*
 * Lists the categories in a two-column grid under a banner ad and a toolbar. onCreate binds the
 * layout and points the adapter at the shared categoryList. It then enqueues getCategories with
 * CategoryCallback, whose reply fills that same list.
 */
package com.jalmeza.status991.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import app.handlers.CategoryCallback;
import app.ui.AppUtils;
import app.ui.adapters.CategoryAdapter;
import app.ui2.ListBinding;
import models.CategoryItem;
import network.ApiClient;

/**
 * Every category in a two-column grid; a tap (CategoryClickListener kind 9) opens that category's
 * wallpapers. CategoryCallback fills the list.
 */
public class CategoryActivity extends AppCompatActivity {
    public Activity context;
    public ListBinding binding;
    /**
     * Created empty before the adapter, so the adapter and the callback work on one list instance.
     */
    public List<CategoryItem> categoryList = new ArrayList<>();
    public CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ListBinding.bind(getLayoutInflater().inflate(R.layout.activity_category, null), 0);
        setContentView(binding.getRoot());

        AppUtils.loadBanner(this, (RelativeLayout) binding.content.secondary);
        ((RichText) binding.toolbar.title).setText(getString(R.string.wallpaper_categories));
        ((CardView) binding.toolbar.back).setOnClickListener(view -> finish());

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Stored and set in one step; the grid stays empty until the request returns.
        binding.recyclerView.setAdapter(adapter = new CategoryAdapter(categoryList, this));

        // Enqueued after the adapter is set, so the reply finds it in place.
        ApiClient.getInstance(this).getService().getCategories().enqueue(new CategoryCallback(this));
    }
}
