/*
 * Screen that loads a banner, titles its toolbar "Lucky Lifafa", hands action-button clicks to
 * ClickHandler with code 1, and closes when the toolbar back card is tapped. onCreate builds the
 * Prefs object, the result and reward dialogs and a loading dialog. showResult fills in and shows
 * the result dialog, so onCreate must have run before it is called.
 */
package com.jalmeza.status991.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.jalmeza.status991.R;
import com.ornach.richtext.RichText;

import androidx.appcompat.app.AppCompatActivity;

import app.ui2.ListItemBinding;

import app.handlers.ClickHandler;

import app.ui.AppUtils;
import app.ui.Prefs;

public class LuckyLifafa extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public ListItemBinding binding;
    public ProgressDialog loadingDialog;
    public AlertDialog resultDialog, rewardDialog;
    public Prefs prefs;
    /**
     * Holds this same instance so the helpers and dialogs below can be given the activity
     * directly.
     */
    public LuckyLifafa activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        prefs = new Prefs(this);
        resultDialog = AppUtils.createAlertDialog(activity);
        rewardDialog = AppUtils.createRewardDialog(activity);

        // With setCancelable(false), back presses and outside touches cannot dismiss the loading
        // dialog.
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("Loading ads..");
        loadingDialog.setCancelable(false);

        AppUtils.loadBanner(activity, (RelativeLayout) binding.content.secondary);

        ((RichText) binding.toolbar.title).setText("Lucky Lifafa");

        binding.actionButton.setOnClickListener(new ClickHandler(this, 1));

        ((CardView) binding.toolbar.back).setOnClickListener(view -> finish());

    }

    public final void showResult(String message, int reward) {
        // The dialog is shown before its views are looked up, since an AlertDialog's content views
        // are only found once it has been created by show().
        resultDialog.show();
        TextView txt = resultDialog.findViewById(R.id.txt);
        txt.setText(message);
        TextView congrts = resultDialog.findViewById(R.id.congrts);
        ImageView delIc = resultDialog.findViewById(R.id.image);
        // A reward of 1 picks the congratulation text, the text color and the success icon; any
        // other value, such as 0, gets the oops text in red with the info icon.
        if (reward == 1) {
            congrts.setText(getString(R.string.congratulation));
            congrts.setTextColor(getResources().getColor(R.color.text));
            delIc.setImageDrawable(getResources().getDrawable(R.drawable.success));
        } else {
            delIc.setImageDrawable(getResources().getDrawable(R.drawable.ic_info));
            congrts.setText(getString(R.string.oops));
            congrts.setTextColor(getResources().getColor(R.color.red));
        }
        // The close listener is set again on every call, and it only dismisses the dialog.
        resultDialog.findViewById(R.id.close).setOnClickListener(view -> {
            resultDialog.dismiss();
        });
    }

}
