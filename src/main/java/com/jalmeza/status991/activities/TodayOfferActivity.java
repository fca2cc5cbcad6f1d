/*
 * Builds the day's offer screen: a claim button and a four-tab pager. Tapping claim opens
 * App.config's primary URL in another app and, only if that start succeeds, posts DelayedTask kind
 * 1 to run after CLAIM_DELAY. The pager adapter gets its fragments in a fixed order, and the tab
 * titles are set afterwards by index, so the two orders must match.
 */
package com.jalmeza.status991.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalmeza.status991.App;
import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import app.handlers.DelayedTask;
import app.handlers.HistoryFragment;
import app.handlers.MultiClickListener;
import app.handlers.OfferListFragment;
import app.handlers.PendingOfferFragment;
import app.handlers.RewardHistoryFragment;
import app.ui.Prefs;
import app.ui.TabPagerAdapter;
import bindings.ToolbarBinding;

/**
 * The day's offer: the button opens the config's primary link and, a moment later, DelayedTask
 * kind 1 claims the offer (TodayOfferCallback). Below it a pager holds the offer list, the pending
 * offers, the earning history and the redeem history.
 */
public class TodayOfferActivity extends AppCompatActivity {
    /** The wait between opening the link and sending the claim. */
    public static final long CLAIM_DELAY = 3000L;
    public Activity context;
    public Prefs prefs;
    public ProgressDialog progressDialog;
    public TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_offer);
        context = this;
        prefs = new Prefs(this);
        progressDialog = new ProgressDialog(this);

        ToolbarBinding tool = ToolbarBinding.bind(findViewById(R.id.tool));
        ((RichText) tool.title).setText(getString(R.string.today_offer_title));
        ((CardView) tool.back).setOnClickListener(new MultiClickListener(this, 7));

        findViewById(R.id.claim).setOnClickListener(view -> {
            try {
                // startActivity throws when no app can handle the URL, and a null config URL makes
                // Uri.parse throw; any of these is reported as an invalid URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.config.getPrimaryUrl())));
            } catch (Exception e) {
                Toast.makeText(this, "Invalid Url", Toast.LENGTH_SHORT).show();
                // Returning here skips scheduling, so no claim is sent for a link that did not
                // open.
                return;
            }
            // The Handler is bound to the main looper because the click runs there, so DelayedTask
            // runs on the UI thread about 3 seconds (CLAIM_DELAY of 3000 ms) later.
            new Handler().postDelayed(new DelayedTask(this, 1), CLAIM_DELAY);
        });

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new OfferListFragment());
        pagerAdapter.addFragment(new PendingOfferFragment());
        pagerAdapter.addFragment(new HistoryFragment());
        pagerAdapter.addFragment(new RewardHistoryFragment());
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page; it must run before getTabAt below,
        // which would otherwise return null.
        tabs.setupWithViewPager(pager);
        int[] titles = {R.string.today_offer_tab_offers, R.string.today_offer_tab_pending,
                R.string.today_offer_tab_history, R.string.today_offer_tab_redeems};
        // titles has four entries for the four fragments added above; a title without a matching
        // page makes getTabAt(i) return null.
        for (int i = 0; i < titles.length; i++) {
            tabs.getTabAt(i).setText(titles[i]);
        }
    }
}
