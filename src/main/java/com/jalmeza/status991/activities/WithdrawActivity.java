/*
 * Lists the payout amounts for the method whose id arrives in the "id" extra. The layout is bound
 * through ListBinding, a banner ad goes into its secondary content view, and a RedeemAdapter draws
 * the items list. The getRedeem request is sent once in onCreate, and its WithdrawListCallback
 * receives this activity, so it can reach items and adapter.
 */
package com.jalmeza.status991.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import app.handlers.WithdrawListCallback;
import app.ui.AppUtils;
import app.ui.RedeemAdapter;
import app.ui2.ListBinding;
import models.RedeemItem;
import network.ApiClient;

/**
 * The amounts of one payout method (extra "id"). WithdrawListCallback fills the list; a tap
 * (DialogClickListener kind 1) opens Redeem when the wallet holds enough coins.
 */
public class WithdrawActivity extends AppCompatActivity {
    public ListBinding binding;
    /**
     * The adapter is given this same list instance, so contents have to be changed in place;
     * replacing the field would leave the adapter on the old list.
     */
    public List<RedeemItem> items = new ArrayList<>();
    public RedeemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListBinding.bind(getLayoutInflater().inflate(R.layout.activity_withdraw, null), 2);
        setContentView(binding.getRoot());

        AppUtils.loadBanner(this, (RelativeLayout) binding.content.secondary);
        ((RichText) binding.toolbar.title).setText(getString(R.string.redeem_title));
        ((CardView) binding.toolbar.back).setOnClickListener(view -> finish());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new RedeemAdapter(items, this));

        // A missing "id" extra is passed to getRedeem as null.
        ApiClient.getInstance(this).getService().getRedeem(getIntent().getStringExtra("id")).enqueue(new WithdrawListCallback(this));
    }
}
