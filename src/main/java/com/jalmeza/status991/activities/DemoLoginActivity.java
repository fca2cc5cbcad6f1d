package com.jalmeza.status991.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.handlers.MultiClickListener;
import app.ui.AppUtils;
import app.ui.Prefs;
import app.ui2.LoginFormBinding;
import com.jalmeza.status991.R;

/**
 * Login by typed details: the first field travels as the name, the second as the email (the
 * account key). LoginCallback handles the reply.
 */
public class DemoLoginActivity extends AppCompatActivity {

    public Activity context;
    public LoginFormBinding binding;
    public Prefs prefs;
    public ProgressDialog progressDialog;
    public AlertDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = new Prefs(this);
        // One progress dialog for the screen, reused on every submit.
        progressDialog = new ProgressDialog(this);
        messageDialog = AppUtils.createAlertDialog(this);
        // The message dialog only ever tells of a refused login.
        messageDialog.setOnShowListener(dialog -> {
            ((TextView) messageDialog.findViewById(R.id.congrts)).setText(R.string.oops);
            ((ImageView) messageDialog.findViewById(R.id.image)).setImageResource(R.drawable.ic_info);
        });
        View root = getLayoutInflater().inflate(R.layout.activity_demo_login, null);
        // The root is inflated once: set as content, then bound, so the binding refers to the
        // views on screen.
        setContentView(root);
        binding = LoginFormBinding.bind(root);
        // The listener gets this screen as its target; kind 0 picks the action.
        binding.submitButton.setOnClickListener(new MultiClickListener(this, 0));
    }
}
