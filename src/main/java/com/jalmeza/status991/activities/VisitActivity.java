/*
 * Lists web offers and lets the user open the first one in a browser, then reports the visit on
 * return. The click stores the opened offer in visiting; onResume, which Android calls when the
 * activity comes back to the foreground, sends a visit request for it and clears the field, so
 * each opening is reported once. VisitCallback handles the reply with this activity. loadItems
 * fills items from getWebOffer once, at creation.
 */
package com.jalmeza.status991.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import app.handlers.VisitCallback;
import app.ui.AppUtils;
import app.ui.Prefs;
import app.ui.adapters.WebOfferAdapter;
import app.ui2.ListBinding;
import models.WebOffer;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Web offers to visit for coins. The button opens the first offer; back on this screen, the visit
 * is sent and VisitCallback credits it and moves the list on.
 */
public class VisitActivity extends AppCompatActivity {
    public Activity context;
    public ListBinding binding;
    public Prefs prefs;
    public ProgressDialog progressDialog;
    /**
     * WebOfferAdapter holds this same list object, so it is changed in place.
     */
    public List<WebOffer> items = new ArrayList<>();
    public WebOfferAdapter adapter;
    /** The offer opened and not yet reported, or null. */
    public WebOffer visiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ListBinding.bind(getLayoutInflater().inflate(R.layout.activity_visit, null), 3);
        setContentView(binding.getRoot());
        prefs = new Prefs(this);
        progressDialog = new ProgressDialog(this);

        AppUtils.loadBanner(this, (RelativeLayout) binding.content.secondary);
        ((RichText) binding.toolbar.title).setText(getString(R.string.visit_title));
        ((CardView) binding.toolbar.back).setOnClickListener(view -> finish());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new WebOfferAdapter(items, this));
        findViewById(R.id.visit).setOnClickListener(view -> {
            // Does nothing until loadItems has filled the list, or when the reply held no offers.
            if (items.isEmpty()) {
                return;
            }
            // The head of the list is opened, not whichever row is on screen.
            visiting = items.get(0);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(visiting.getUrl())));
        });
        loadItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start and after any other pause; with nothing opened there
        // is nothing to report.
        if (visiting == null) {
            return;
        }
        WebOffer offer = visiting;
        // Cleared before the request is built, so a later resume does not report the same offer
        // twice; if encoding fails, the visit is dropped rather than retried.
        visiting = null;
        try {
            // The offer's coin value goes as text, e.g. 10 becomes "10", followed by the offer id
            // and the current timestamp.
            String data = AppUtils.encodeRedeemRequest("visit", "" + offer.getCoin(), prefs.getUid(), offer.getId(), AppUtils.currentTimestamp());
            progressDialog.show();
            ApiClient.getInstance(this).getService().getApis(data).enqueue(new VisitCallback(this));
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The web offers not yet visited (getWebOffer), added to the list.
     */
    public void loadItems() {
        ApiClient.getInstance(this).getService().getWebOffer(prefs.getUid()).enqueue(new Callback<List<WebOffer>>() {
            @Override
            public void onResponse(Call<List<WebOffer>> call, Response<List<WebOffer>> response) {
                // On an unsuccessful reply or a null body the loading view stays and the list
                // stays hidden.
                if (response.isSuccessful() && response.body() != null) {
                    items.addAll(response.body());
                    adapter.notifyDataSetChanged();
                    binding.loadingView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<WebOffer>> call, Throwable t) {
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
