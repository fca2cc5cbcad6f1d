/*
 * Sets up the signup bonus screen: a banner, a titled toolbar whose back closes the screen, and
 * the submit footer. The work of checking the entered code and claiming the bonus is done by
 * MultiClickListener kind 6, which receives this activity and can reach its public prefs,
 * progressDialog and binding. The progress dialog is only created here, not shown.
 */
package com.jalmeza.status991.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import app.handlers.MultiClickListener;
import app.ui.AppUtils;
import app.ui.Prefs;
import app.ui2.ContainerBinding;
import bindings.ToolbarBinding;

/**
 * A refer code field and the signup bonus claim: submit (MultiClickListener kind 6) checks the
 * code and sends collect_bonus; SignupBonusCallback opens ReferActivity on success.
 */
public class SingupinfoActivity extends AppCompatActivity {
    /**
     * This field and activity both hold this same instance; this one is typed as a plain Activity,
     * the other as the concrete class.
     */
    public Activity context;
    public SingupinfoActivity activity;
    public ContainerBinding binding;
    public Prefs prefs;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        binding = ContainerBinding.bind(getLayoutInflater().inflate(R.layout.activity_singupinfo, null));
        setContentView(binding.rootView);
        prefs = new Prefs(this);
        progressDialog = new ProgressDialog(this);

        AppUtils.loadBanner(this, (RelativeLayout) binding.content.secondary);
        ToolbarBinding tool = ToolbarBinding.bind(binding.header);
        ((RichText) tool.title).setText(getString(R.string.signup_title));
        ((CardView) tool.back).setOnClickListener(view -> finish());
        binding.footer.setOnClickListener(new MultiClickListener(this, 6));
    }
}
