/*
 * onCreate builds the rewards hub: a banner ad, a slider fed by getPromotionBanners through
 * SliderCallback, a three-column grid of eleven tiles, and a notice dialog. The order of the tile
 * titles must match TILE_SCREENS, because openTile maps a tapped position straight to an index in
 * that array. Taps arrive through RecyclerTouchListener rather than from the adapter. The notice
 * appears only on a fresh start, not after the activity is recreated.
 */
package com.jalmeza.status991.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import app.data.HomeCategory;
import app.handlers.ScratchCardFragment;
import app.handlers.SliderCallback;
import app.handlers.SwitchClickListener;
import app.ui.AppUtils;
import app.ui.Prefs;
import app.ui.RecyclerTouchListener;
import app.ui.adapters.HomeOfferAdapter;
import app.ui2.HomeBinding;
import network.ApiClient;

/**
 * The rewards hub: a slider of promotion banners, the task tiles, and a notice dialog.
 */
public class Home extends AppCompatActivity {

    /** The screen each tile opens, by position; the scratch card (position 3) is a dialog. */
    private static final Class<?>[] TILE_SCREENS = {SpinActivity.class, MathActivity.class, LuckyLifafa.class, null,
            TodayOfferActivity.class, PromoCodeActivity.class, VisitActivity.class, WebviewActivity.class,
            ReferActivity.class, SingupinfoActivity.class, RedeemCategory.class};
    /**
     * Kept in step with the null entry of TILE_SCREENS; openTile checks it before indexing, so
     * that null never reaches an Intent.
     */
    private static final int SCRATCH_TILE = 3;

    /**
     * Set to this in onCreate.
     */
    public Home activity;
    public HomeBinding binding;
    public AlertDialog dialog;
    public Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        prefs = new Prefs(this);
        binding = HomeBinding.inflate(getLayoutInflater(), 0);
        setContentView(binding.rootView);

        AppUtils.loadBanner(activity, (RelativeLayout) binding.content.secondary);

        ApiClient.getInstance(this).getService().getPromotionBanners()
                .enqueue(new SliderCallback(this, (SliderView) binding.slider));

        // Every tile gets the same home_tile_icon; only the titles differ.
        List<HomeCategory> tiles = new ArrayList<>();
        // The order here must match TILE_SCREENS: position 4, for example, is today's offer and
        // opens TodayOfferActivity.
        int[] titles = {R.string.home_tile_spin, R.string.home_tile_math, R.string.home_tile_lifafa,
                R.string.home_tile_scratch, R.string.home_tile_today, R.string.home_tile_promo,
                R.string.home_tile_visit, R.string.home_tile_web, R.string.home_tile_refer,
                R.string.home_tile_signup, R.string.home_tile_redeem};
        for (int title : titles) {
            tiles.add(new HomeCategory(getString(title), R.drawable.home_tile_icon));
        }
        RecyclerView list = (RecyclerView) binding.list;
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new HomeOfferAdapter(tiles, this));
        // Tap handling lives in the touch listener; long presses do nothing.
        list.addOnItemTouchListener(new RecyclerTouchListener(this, list, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                openTile(pos);
            }

            @Override
            public void onItemLongClick() {
            }
        }));

        dialog = AppUtils.createAlertDialog(this);
        // A null savedInstanceState means a fresh start, so after a rotation the notice is not
        // shown again.
        if (savedInstanceState == null) {
            showNotice();
        }
    }

    /** Opens the task of the tile at pos; -1 (a view without a holder) opens nothing. */
    public final void openTile(int pos) {
        // The scratch tile is checked first because its TILE_SCREENS entry is null.
        if (pos == SCRATCH_TILE) {
            new ScratchCardFragment().show(getSupportFragmentManager(), "scratch");
        } else if (pos >= 0 && pos < TILE_SCREENS.length) {
            startActivity(new Intent(this, TILE_SCREENS[pos]));
        }
    }

    /** The notice shown on arrival: the wallet balance and what the tiles are for. */
    private void showNotice() {
        // The dialog is shown before its views are looked up, because an AlertDialog's content
        // views exist only once it has been shown.
        dialog.show();
        ((TextView) dialog.findViewById(R.id.congrts)).setText(R.string.home_notice_title);
        ((TextView) dialog.findViewById(R.id.txt)).setText(getString(R.string.home_notice, prefs.getWalletBalance()));
        // SwitchClickListener kind 1 handles the close button.
        dialog.findViewById(R.id.close).setOnClickListener(new SwitchClickListener(this, 1));
    }
}
