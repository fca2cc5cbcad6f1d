/*
 * Shows the amount the user picked, read from the launching intent, and sends a redeem request
 * with the coin count, the item id and the payment detail the user typed. The request goes through
 * the shared API service with RedeemCallback, which receives this activity, and showResult turns
 * the reply into the reused alert dialog. The dialog is created in onCreate, before any request
 * can be sent, so a result always has one to fill.
 */
package com.jalmeza.status991.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import app.api.ApiConfig;
import app.handlers.MultiClickListener;
import app.handlers.RedeemCallback;
import app.ui.AppUtils;
import app.ui.Prefs;
import bindings.ToolbarBinding;
import network.ApiClient;

/**
 * The chosen amount (extras "title", "icon", "coin", "id") and the payment detail; submit sends
 * a redeem request, RedeemCallback shows the result and the result's close goes back.
 */
public class Redeem extends AppCompatActivity {
    public Activity context;
    public Prefs prefs;
    /**
     * Built once in onCreate and refilled by showResult for each reply.
     */
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        context = this;
        prefs = new Prefs(this);
        dialog = AppUtils.createAlertDialog(this);

        ToolbarBinding tool = ToolbarBinding.bind(findViewById(R.id.tool));
        ((RichText) tool.title).setText(getString(R.string.redeem_title));
        ((CardView) tool.back).setOnClickListener(view -> finish());

        String title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent, so the screen then shows and sends zero coins.
        int coin = getIntent().getIntExtra("coin", 0);
        String id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.coins)).setText(getString(R.string.redeem_coins, coin));
        // The icon extra is a path joined to ApiConfig.IMAGE_BASE_URL; a missing extra makes the
        // URL end in "null".
        Glide.with(this).load(ApiConfig.IMAGE_BASE_URL + getIntent().getStringExtra("icon")).into((ImageView) findViewById(R.id.image));

        EditText detailInput = findViewById(R.id.detailInput);
        findViewById(R.id.submit).setOnClickListener(view -> {
            try {
                // The coin count goes as text, e.g. 500 becomes "500"; the trimmed detail takes
                // the slot that the other screens fill with a timestamp.
                String data = AppUtils.encodeRedeemRequest("redeem", "" + coin, prefs.getUid(), id, detailInput.getText().toString().trim());
                ApiClient.getInstance(this).getService().getApis(data).enqueue(new RedeemCallback(this));
            } catch (Exception e) {
                // Encoding errors are shown as a toast, and no request is sent.
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The result dialog: type 1 shows the congratulation state, any other the oops state. Its
     * close (MultiClickListener kind 4) goes back.
     */
    public final void showResult(String message, int type) {
        dialog.show();
        ((TextView) dialog.findViewById(R.id.txt)).setText(message);
        TextView congrts = dialog.findViewById(R.id.congrts);
        ImageView image = dialog.findViewById(R.id.image);
        // Only 1 counts as success; every other value gives the oops text in red and the info
        // icon.
        if (type == 1) {
            congrts.setText(getString(R.string.congratulation));
            image.setImageResource(R.drawable.success);
        } else {
            congrts.setText(getString(R.string.oops));
            congrts.setTextColor(getResources().getColor(R.color.red));
            image.setImageResource(R.drawable.ic_info);
        }
        // Set after either branch, so both outcomes get the same close behavior.
        dialog.findViewById(R.id.close).setOnClickListener(new MultiClickListener(this, 4));
    }
}
