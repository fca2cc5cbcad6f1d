/*
 * Shows the user's refer code and lets them share a referral link or apply a friend's code.
 * onCreate shows a progress dialog, sends a refer request handled by ReferCallback, builds the
 * referral link from the stored refer code, and wires the share and apply buttons. The link is
 * built from a Base64-encoded base address in Const plus the escaped code. submitReferCode sends a
 * separate refer_code request with its own inline callback that dismisses the progress dialog in
 * both outcomes.
 */
package com.jalmeza.status991.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.jalmeza.status991.App;
import com.jalmeza.status991.R;
import com.jalmeza.status991.utils.Const;
import com.ornach.richtext.RichText;

import org.json.JSONException;

import app.handlers.MainScrollListener;
import app.handlers.ReferCallback;
import app.handlers.ReferClickListener;
import app.ui.AppUtils;
import app.ui.Prefs;
import app.ui2.SliderItemBinding;
import models.SpinResponse;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's refer code and its description (ReferCallback), the referral link (completed by
 * MainScrollListener kind 1), a share button with that link, and a field to apply a friend's
 * code (ReferClickListener).
 */
public class ReferActivity extends AppCompatActivity {
    /**
     * Held so the anonymous callback in submitReferCode can reach the activity for toasts.
     */
    public ReferActivity activity;
    public SliderItemBinding binding;
    public Prefs prefs;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = SliderItemBinding.bind(getLayoutInflater().inflate(R.layout.activity_refer, null), 0);
        setContentView(binding.root);
        prefs = new Prefs(this);
        progressDialog = new ProgressDialog(this);
        // Shown before the refer request; on an encoding error the catch below dismisses it so it
        // does not stay up.
        progressDialog.show();

        ((RichText) binding.toolbar.title).setText(getString(R.string.refer_title));
        ((CardView) binding.toolbar.back).setOnClickListener(view -> finish());

        try {
            // The value slot is empty for this request; only the uid, "0" and the current
            // timestamp are filled.
            String data = AppUtils.encodeRedeemRequest("refer", "", prefs.getUid(), "0", AppUtils.currentTimestamp());
            ApiClient.getInstance(this).getService().getApis(data).enqueue(new ReferCallback(this));
        } catch (JSONException e) {
            progressDialog.dismiss();
        }
        // Runs whether or not the refer request was sent, since it needs only the stored refer
        // code.
        createReferralLink();

        binding.footer.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // App.referralLink is read when the button is tapped, so the text holds its value at
            // that moment; a null link is appended as the text "null".
            intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("\n").append(getString(R.string.share_txt)).append("\n").append("Use my referral Link signup.").append("\n\n").append(App.referralLink).toString());
            intent.setType("text/plain");
            startActivity(intent);
        });
        // The field view is handed over rather than its text; no text is read from it here.
        findViewById(R.id.apply).setOnClickListener(new ReferClickListener(this, findViewById(R.id.friendCodeInput)));
    }

    /**
     * The dynamic-link stand-in: the link is the backend's address with the user's refer code, as
     * a finished task (failed when no refer code is stored) given to MainScrollListener kind 1.
     */
    private void createReferralLink() {
        String code = prefs.getPrefString("refferal_id");
        z5.i_2 task;
        // An empty stored code gives a failed task instead of a link with nothing after "refer/".
        if (code.isEmpty()) {
            task = new z5.i_2(null, new IllegalStateException("No refer code"));
        } else {
            // Uri.encode escapes the code so spaces or slashes stay inside the last path segment,
            // e.g. "ab 12" becomes "refer/ab%2012".
            Uri link = Uri.parse(AppUtils.decodeBase64(Const.getAU()) + "refer/" + Uri.encode(code));
            task = new z5.i_2(new m7.d_2(link, link), null);
        }
        new MainScrollListener(this, 1).c(task);
    }

    /**
     * Applies a friend's refer code (refer_code); on status 1 the new balance is saved. The
     * message is shown either way.
     */
    public void submitReferCode(String code) throws JSONException {
        String data = AppUtils.encodeRedeemRequest("refer_code", code, prefs.getUid(), "0", AppUtils.currentTimestamp());
        progressDialog.show();
        ApiClient.getInstance(this).getService().getApis(data).enqueue(new Callback<SpinResponse>() {
            @Override
            public void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    prefs.saveWalletBalance(response.body().getBalance());
                }
                // The message is shown whenever a body is present, so a reply with a failed status
                // still shows the server's text.
                if (response.body() != null) {
                    Toast.makeText(activity, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SpinResponse> call, Throwable t) {
                // Dismissed here too, so the dialog shown above is closed on network or parse
                // failures as well as on replies.
                progressDialog.dismiss();
                Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
