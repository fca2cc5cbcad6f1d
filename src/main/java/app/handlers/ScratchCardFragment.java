/*
 * Shows a scratch-card dialog that claims a fixed coin reward once enough of the card is
 * uncovered. onCreateView binds the required views and fails fast if one is missing. It then sets
 * a scratch listener that sends an "add" balance request and hands the reply to
 * ScratchResponseCallback. That callback calls showResultDialog, which fills the shared result
 * dialog as success or failure. The public fields let the callback and click listeners reach the
 * activity, prefs and dialogs.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.AppUtils;
import app.ui.Prefs;
import app.ui2.ScratchCardBinding;
import views.ViewFinder;

import com.jalmeza.status991.R;
import com.jalmeza.status991.utils.Const;
import com.jalmeza.status991.utils.ScratchCard;

import java.util.Random;

import network.ApiClient;
import network.ApiService;

public class ScratchCardFragment extends DialogFragment {
    public static final int DEFAULT_MODE = 0;
    private static final Random RAND = new Random();
    public ScratchCardBinding binding;

    public FragmentActivity activity;
    public AlertDialog resultDialog;
    public Prefs sessionManager;
    public ProgressDialog progressDialog;
    /**
     * This is the coin amount sent with the claim. It is also the type value that showResultDialog
     * treats as success.
     */
    private static final int GIVEAWAY_COIN = 1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout and bind views
        View view = getLayoutInflater().inflate(R.layout.dialog_scratch, null, false);
        // missingId tracks the view currently being looked up, so the exception at the end names
        // the first one not found; each successful lookup moves it on.
        int missingId = R.id.addTowallet;
        Button scratchButton = (Button) ViewFinder.findChildViewById(view, R.id.addTowallet);
        if (scratchButton != null) {
            missingId = R.id.coupon;
            TextView prizeText = (TextView) ViewFinder.findChildViewById(view, R.id.coupon);
            if (prizeText != null) {
                missingId = R.id.cv;
                if (ViewFinder.findChildViewById(view, R.id.cv) != null) {
                    missingId = R.id.scratchCard;
                    ScratchCard scratchCard = (ScratchCard) ViewFinder.findChildViewById(view, R.id.scratchCard);
                    if (scratchCard != null) {
                        missingId = com.karumi.dexter.R.id.title;
                        // The cv and title views are only checked for presence and are not kept in
                        // the binding.
                        if (ViewFinder.findChildViewById(view, com.karumi.dexter.R.id.title) != null) {
                            binding = new ScratchCardBinding((FrameLayout) view, scratchButton, prizeText, scratchCard);

                            sessionManager = new Prefs(requireActivity());

                            // Set scratch listener using lambda expression
                            binding.scratchCard.setOnScratchListener((card, visible) -> {
                                // visible is a fraction, so 0.9 becomes 90 and passes the check
                                // below, while exactly 0.88 does not.
                                float visiblePercent = visible * 100;

                                // Claim the reward once most of the card is scratched
                                if (visiblePercent > 88) {
                                    ApiService apiService = null;
                                    try {
                                        apiService = (ApiService) ApiClient.getInstance(requireActivity()).getService();
                                    } catch (Exception e) {
                                        // A failure to obtain the service is rethrown unchecked
                                        // from inside the scratch callback.
                                        throw new RuntimeException(e);
                                    }
                                    apiService.getApis(AppUtils.encodeBalanceRequest(sessionManager.getPrefString("email"), String.valueOf(GIVEAWAY_COIN), "add"))
                                            .enqueue(new ScratchResponseCallback(ScratchCardFragment.this));
                                    // The request is queued before the dialog shows; the callback
                                    // dismisses progressDialog on every outcome.
                                    progressDialog.show();
                                    binding.scratchCard.revealFull();
                                }
                            });

                            activity = requireActivity();
                            // The displayed prize comes from Const.winAmount, while the request
                            // always sends GIVEAWAY_COIN.
                            binding.prizeText.setText(new StringBuilder().append("You Won ").append(Const.winAmount).toString());

                            resultDialog = AppUtils.createAlertDialog(activity);
                            progressDialog = new ProgressDialog(requireActivity());
                            progressDialog.setMessage("Loading...");
                            progressDialog.setCancelable(false);
                            binding.scratchButton.setOnClickListener(new MultiClickListener(ScratchCardFragment.this, 5));
                            return binding.rootView;
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in its "package:type/name" form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Type 1 gives the success look with ActionClickListener kind 6 on close. Any other type gives
     * the error look with CategoryClickListener kind 5. The dialog is shown before the lookups
     * because an AlertDialog builds its content views when it is first shown.
     */
    public final void showResultDialog(String msg, int type) {
        TextView txt, congrts;
        ImageView image;
        View close;
        resultDialog.show();
        txt = (TextView) resultDialog.findViewById(R.id.txt);
        txt.setText(msg);
        congrts = (TextView) resultDialog.findViewById(R.id.congrts);
        image = (ImageView) resultDialog.findViewById(com.karumi.dexter.R.id.image);
        // ScratchResponseCallback passes 0 both for a missing body and for a failure reported by
        // the server.
        if (type == GIVEAWAY_COIN) {
            congrts.setText(getString(R.string.congratulation));
            congrts.setTextColor(getResources().getColor(R.color.text));
            image.setImageDrawable(getResources().getDrawable(R.drawable.success));
            close = resultDialog.findViewById(R.id.close);
            close.setOnClickListener(new ActionClickListener(ScratchCardFragment.this, 6));
        } else {
            image.setImageDrawable(getResources().getDrawable(R.drawable.ic_info));
            congrts.setText(getString(R.string.oops));
            congrts.setTextColor(getResources().getColor(R.color.red));
            close = resultDialog.findViewById(R.id.close);
            close.setOnClickListener(new CategoryClickListener(ScratchCardFragment.this, 5));
        }
    }


}
