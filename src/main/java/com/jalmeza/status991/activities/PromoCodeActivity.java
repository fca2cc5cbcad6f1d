/*
 * Lets the user submit a promo code and lists the coupons they already hold. onCreate wires the
 * views, attaches CouponAdapter to promoCodes, and starts the coupon load. The submit button
 * builds an encoded promo_coupon request and enqueues it with PromoCodeCallback, which gets this
 * activity. One alert dialog, created up front, is refilled by showResult for each outcome.
 * promoCodes is the list the adapter reads, so every change to it must be followed by a notify on
 * adapter.
 */
package com.jalmeza.status991.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import app.handlers.MultiClickListener;
import app.handlers.PromoCodeCallback;
import app.handlers.SwitchClickListener;
import app.ui.AppUtils;
import app.ui.Prefs;
import app.ui.adapters.CouponAdapter;
import app.ui2.RecyclerBinding;
import models.CouponItem;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A promo code field and the user's scratch coupons. Submit sends promo_coupon with the code;
 * PromoCodeCallback shows the result, whose close reloads the list on success.
 */
public class PromoCodeActivity extends AppCompatActivity {
    /**
     * Kept as a field so the anonymous Retrofit callback in loadPromoCodes can show toasts with
     * this activity.
     */
    public Activity context;
    public Prefs prefs;
    public RecyclerBinding binding;
    public ProgressDialog progressDialog;
    public AlertDialog dialog;
    /**
     * The adapter holds this same list object, so it is changed in place; assigning a new list
     * here would leave the adapter showing the old one.
     */
    public List<CouponItem> promoCodes = new ArrayList<>();
    public CouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = new Prefs(this);
        progressDialog = new ProgressDialog(this);
        binding = RecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Built once and reused for every result; showResult only changes its text, color and
        // icon.
        dialog = AppUtils.createAlertDialog(this);

        AppUtils.loadBanner(this, (RelativeLayout) binding.content.secondary);
        ((RichText) binding.toolbar.title).setText(getString(R.string.promo_title));
        ((CardView) binding.toolbar.back).setOnClickListener(view -> finish());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be set before loadPromoCodes runs, because the load's callback calls
        // adapter.notifyDataSetChanged.
        binding.recyclerView.setAdapter(adapter = new CouponAdapter(this, promoCodes));
        loadPromoCodes();

        binding.submitButton.setOnClickListener(view -> {
            progressDialog.show();
            try {
                // The code is trimmed so pasted spaces don't reach the server; "0" and the current
                // timestamp fill the two slots that Redeem uses for an item id and a payment
                // detail.
                String data = AppUtils.encodeRedeemRequest("promo_coupon", binding.searchField.getText().toString().trim(), prefs.getUid(), "0", AppUtils.currentTimestamp());
                ApiClient.getInstance(this).getService().getApis(data).enqueue(new PromoCodeCallback(this));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** The user's coupons, appended to promoCodes (clear it first to reload). */
    public final void loadPromoCodes() {
        ApiClient.getInstance(this).getService().getPromoCard(prefs.getUid()).enqueue(new Callback<List<CouponItem>>() {
            @Override
            public void onResponse(Call<List<CouponItem>> call, Response<List<CouponItem>> response) {
                // An unsuccessful reply or a null body adds nothing, but the adapter is still
                // notified below.
                if (response.isSuccessful() && response.body() != null) {
                    promoCodes.addAll(response.body());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<CouponItem>> call, Throwable t) {
                // The "" + prefix turns a null message into the text "null" rather than failing.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The result dialog: type 1 shows the congratulation state and its close reloads the coupons
     * (MultiClickListener kind 3); any other type shows the oops state, closed by
     * SwitchClickListener kind 5.
     */
    public final void showResult(String detail, int type) {
        // Shown before its views are looked up, since an AlertDialog's content views are only
        // found after it has been shown.
        dialog.show();
        ((TextView) dialog.findViewById(R.id.txt)).setText(detail);
        TextView congrts = dialog.findViewById(R.id.congrts);
        ImageView image = dialog.findViewById(R.id.image);
        // Only 1 counts as success; 0 or any other value takes the oops branch, with red text and
        // the info icon.
        if (type == 1) {
            congrts.setText(getString(R.string.congratulation));
            congrts.setTextColor(getResources().getColor(R.color.text));
            image.setImageResource(R.drawable.success);
            dialog.findViewById(R.id.close).setOnClickListener(new MultiClickListener(this, 3));
        } else {
            congrts.setText(getString(R.string.oops));
            congrts.setTextColor(getResources().getColor(R.color.red));
            image.setImageResource(R.drawable.ic_info);
            dialog.findViewById(R.id.close).setOnClickListener(new SwitchClickListener(this, 5));
        }
    }
}
