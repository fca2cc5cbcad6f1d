/*
 * Lists the payout methods the user can withdraw through. onCreate builds the layout through
 * ListBinding, sets a vertical list whose adapter reads items, and requests the categories with
 * RedeemCategoryCallback, which is handed this activity and its public items and adapter. The list
 * and adapter are in place before the request is enqueued, so they exist by the time the reply
 * arrives.
 */
package com.jalmeza.status991.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import app.handlers.RedeemCategoryCallback;
import app.handlers.SwitchClickListener;
import app.ui.AppUtils;
import app.ui.adapters.RedeemCategoryAdapter;
import app.ui2.ListBinding;
import models.RedeemItem;
import network.ApiClient;

/**
 * The payout methods. RedeemCategoryCallback fills the list; a tap (RowClickListener, default
 * kind) opens WithdrawActivity with the method's id.
 */
public class RedeemCategory extends AppCompatActivity {
    public Activity context;
    public ListBinding binding;
    /**
     * RedeemCategoryAdapter holds this same list object, so changes must be made to it in place,
     * followed by a notify on adapter.
     */
    public List<RedeemItem> items = new ArrayList<>();
    public RedeemCategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ListBinding.bind(getLayoutInflater().inflate(R.layout.activity_redeem_category, null), 1);
        setContentView(binding.getRoot());

        AppUtils.loadBanner(this, (RelativeLayout) binding.content.secondary);
        ((RichText) binding.toolbar.title).setText(getString(R.string.redeem_title));
        ((CardView) binding.toolbar.back).setOnClickListener(new SwitchClickListener(this, 6));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Set before the request below so the reply always finds an adapter to refresh.
        binding.recyclerView.setAdapter(adapter = new RedeemCategoryAdapter(items, this));

        ApiClient.getInstance(this).getService().getRedeemCategories().enqueue(new RedeemCategoryCallback(this));
    }
}
