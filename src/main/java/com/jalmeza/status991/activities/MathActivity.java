/*
 * Runs the math quiz. onCreate wires the toolbar and the three answer buttons to click listeners,
 * loads an interstitial, and sends "checkmath". Both requests are answered through MathCallback:
 * "checkmath" at the start and "math" when the interstitial is dismissed. updateViews draws a new
 * sum and puts the right answer on a random button. checkAnswer compares the tapped option with
 * it: a right answer shows the loading dialog and posts DelayedTask kind 0 for 1.5 seconds later.
 * A wrong answer shows a dialog whose close button calls onDialogClosed through MathClickListener2
 * kind 1.
 */
package com.jalmeza.status991.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalmeza.status991.App;
import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import org.json.JSONException;

import java.util.Random;

import app.handlers.DelayedTask;
import app.handlers.MathCallback;
import app.handlers.MathClickListener;
import app.handlers.MathClickListener2;
import app.handlers.SwitchClickListener;
import app.ui.AppUtils;
import app.ui.Prefs;
import app.ui2.HomeBinding;
import bindings.ToolbarBinding;
import network.ApiClient;

/**
 * The math quiz: a sum with three answers. The server keeps the count of today's answers and the
 * limit; a right answer is credited after the interstitial closes.
 */
public class MathActivity extends AppCompatActivity {

    /** Today's right answers and the day's limit, as the server last told them. */
    public static int count, limit;

    public HomeBinding binding;
    public Activity context;
    public Prefs prefs;
    public AlertDialog loadingDialog, dialog;
    public InterstitialAd interstitialAd;

    /**
     * One generator per screen supplies both operands, the right button and the wrong answers.
     */
    private final Random random = new Random();
    /** 1, 2 or 3: the answer button that holds the sum. */
    private int rightOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = new Prefs(this);
        // The binding's fields are cast below: image to ToolbarBinding, slider and list to the two
        // operand TextViews, and footer, container and header to answer buttons 1 to 3.
        binding = HomeBinding.inflate(getLayoutInflater(), 1);
        setContentView(binding.rootView);
        loadingDialog = AppUtils.createLoadingDialog(this);
        dialog = AppUtils.createAlertDialog(this);

        AppUtils.loadBanner(this, (RelativeLayout) binding.content.secondary);
        ToolbarBinding tool = (ToolbarBinding) binding.image;
        ((RichText) tool.title).setText(R.string.math_title);
        // The back button goes to MathClickListener kind 1.
        tool.back.setOnClickListener(new MathClickListener(this, 1));
        // Footer, container and header are answers 1, 2 and 3, in the order of the options array
        // in updateViews. They use MathClickListener kind 0, MathClickListener2 kind 0 and
        // SwitchClickListener kind 4 respectively.
        binding.footer.setOnClickListener(new MathClickListener(this, 0));
        binding.container.setOnClickListener(new MathClickListener2(this, 0));
        binding.header.setOnClickListener(new SwitchClickListener(this, 4));

        // The ad starts loading before the first request so it can be ready by the first right
        // answer.
        loadInterstitialAd();
        request("checkmath");
    }

    /** A new interstitial; its dismissal sends the credit for the right answer. */
    public final void loadInterstitialAd() {
        // Each call makes a new ad with the interstitial id from App.config, replacing the one in
        // the field.
        interstitialAd = new InterstitialAd(this, App.config.getInterstitialId());
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The credit is sent on dismissal, and then a new ad is loaded for the next
                // answer.
                request("math");
                loadInterstitialAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /** "checkmath" asks for today's count and limit, "math" credits a right answer. */
    private void request(String type) {
        // Both types travel in the same encoded redeem request, with an empty second field and "0"
        // as the fourth; only the type differs.
        try {
            ApiClient.getInstance(this).getService()
                    .getApis(AppUtils.encodeRedeemRequest(type, "", prefs.getUid(), "0", AppUtils.currentTimestamp()))
                    .enqueue(new MathCallback(this));
        } catch (JSONException e) {
            // A JSON failure while encoding is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /** Shows the count of the day's limit and a new sum. */
    public final void updateViews() {
        // For example "3/10".
        binding.title.setText(count + "/" + limit);
        // Each operand is 1 to 50, so the sum is 2 to 100.
        int first = 1 + random.nextInt(50), second = 1 + random.nextInt(50), sum = first + second;
        ((TextView) binding.slider).setText(String.valueOf(first));
        ((TextView) binding.list).setText(String.valueOf(second));
        rightOption = 1 + random.nextInt(3);
        // One wrong value is 1 to 9 above the sum and the other 1 to 9 below it, so neither can
        // equal the sum or each other. The lower one can be zero or negative for small sums; a sum
        // of 2, for example, gives -7 to 1.
        int[] wrong = {sum + 1 + random.nextInt(9), sum - 1 - random.nextInt(9)};
        Button[] options = {(Button) binding.footer, (Button) binding.container, (Button) binding.header};
        // w advances only on wrong buttons, so the two wrong values fill the other buttons in
        // order. For example, rightOption 2 gives footer = sum + a, container = sum, header = sum
        // - b.
        for (int i = 0, w = 0; i < options.length; i++) {
            options[i].setText(String.valueOf(i + 1 == rightOption ? sum : wrong[w++]));
        }
    }

    /** The answer on button 1, 2 or 3. */
    public final void checkAnswer(int option) {
        // count and limit are static and set by server replies. In a new process both start at 0,
        // so every tap shows the limit toast until a reply raises the limit.
        if (count >= limit) {
            Toast.makeText(context, R.string.math_limit, Toast.LENGTH_SHORT).show();
            return;
        }
        // rightOption is 0 until updateViews first runs, so no button can match before then.
        if (option == rightOption) {
            loadingDialog.show();
            // Nothing is credited here; DelayedTask kind 0 runs 1.5 seconds later on the main
            // thread, and the "math" request waits until the interstitial is dismissed.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 0), 1500L);
        } else {
            // Shown first so that the dialog's views exist for findViewById.
            dialog.show();
            TextView congrts = dialog.findViewById(R.id.congrts);
            congrts.setText(R.string.oops);
            congrts.setTextColor(getResources().getColor(R.color.red));
            ((TextView) dialog.findViewById(R.id.txt)).setText(R.string.math_wrong);
            ((ImageView) dialog.findViewById(R.id.image)).setImageResource(R.drawable.ic_info);
            // The close button routes through MathClickListener2 kind 1; a wrong answer is never
            // credited.
            dialog.findViewById(R.id.close).setOnClickListener(new MathClickListener2(this, 1));
        }
    }

    /** After the wrong-answer dialog: a new sum. */
    public final void onDialogClosed() {
        // Only the sum changes; count and limit are redrawn from their last values.
        updateViews();
    }
}
