/*
 * One click listener shared by many screens. The type passed to the constructor picks a branch,
 * and target is cast to that branch's class, so a mismatched pair throws ClassCastException on
 * click. The branches start the login request, launch Google sign-in, send a scratch-card reward
 * or sign-up bonus request, reload promo codes, close screens, or schedule a wallpaper download.
 * The network branches show the owning screen's progress dialog before enqueueing, and each hands
 * the reply to a callback class.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.AppUtils;
import app.ui.DownloadRunnable;
import app.ui.WallpaperHelper;
import com.jalmeza.status991.R;
import com.jalmeza.status991.activities.DemoLoginActivity;
import com.jalmeza.status991.activities.LoginActivity;
import com.jalmeza.status991.activities.LuckyLifafa;
import com.jalmeza.status991.activities.PromoCodeActivity;
import com.jalmeza.status991.activities.Redeem;
import com.jalmeza.status991.activities.SingupinfoActivity;
import com.jalmeza.status991.activities.TodayOfferActivity;
import com.jalmeza.status991.activities.WallpaperActivity;
import com.jalmeza.status991.activities.WallpaperDetailActivity;
import com.jalmeza.status991.utils.Const;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import network.ApiClient;
import network.ApiService;
import signin.SignInIntents;
import v4.SignInHelper;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Holds the screen or fragment this listener acts on; its class must match type.
     */
    public final Object target;
    /**
     * Selects the branch: the values 0 to 8 each map to a fixed class, and any other value is
     * treated as WallpaperDetailActivity.
     */
    public final int type;

    public MultiClickListener(Object host, int num) {
        this.type = num;
        this.target = host;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                DemoLoginActivity activity = (DemoLoginActivity) target;
                // Both fields must be non-empty; the check does not trim, so a field of only
                // spaces passes.
                if (!activity.binding.passwordField.getText().toString().isEmpty() && !activity.binding.emailField.getText().toString().isEmpty()) {
                    try {
                        // The request is built from the email, the password and fixed remaining
                        // arguments; any exception is rethrown unchecked and crashes the click.
                        String str = AppUtils.encodeLoginRequest(activity.binding.emailField.getText().toString(), activity.binding.passwordField.getText().toString(), "01010101", "", "", "sign");
                        // The dialog is shown before enqueueing so that LoginCallback can dismiss
                        // it on either outcome.
                        activity.progressDialog.show();
                        ((ApiService) ApiClient.getInstance(activity).getService()).login(str).enqueue(new LoginCallback(activity));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Toast.makeText(activity.context, "Please Enter Valid Login Details", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                LoginActivity activity = (LoginActivity) target;
                SignInHelper signInHelper = activity.signInHelper;
                Context applicationContext = signInHelper.context;
                int implementation = signInHelper.getImplementation();
                // The index is implementation minus one. Implementation 3 gives index 2, the
                // fallback with action APPAUTH_SIGN_IN; 4 gives index 3, with no action set; any
                // other value gets action NO_IMPL.
                int implementationIndex = implementation - 1;
                // The sign-in intent depends on the client's implementation type.
                Intent signInIntent;
                if (implementationIndex == 2) {
                    GoogleSignInOptions options = signInHelper.options;
                    SignInIntents.LOGGER.debug("getFallbackSignInIntent()");
                    signInIntent = SignInIntents.createSignInIntent(applicationContext, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                } else if (implementationIndex != 3) {
                    GoogleSignInOptions options = signInHelper.options;
                    SignInIntents.LOGGER.debug("getNoImplementationSignInIntent()");
                    signInIntent = SignInIntents.createSignInIntent(applicationContext, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    signInIntent = SignInIntents.createSignInIntent(applicationContext, signInHelper.options);
                }
                // The sign-in result comes back to the activity with request code 100.
                activity.startActivityForResult(signInIntent, 100);
                break;
            }
            case 2: {
                LuckyLifafa activity = (LuckyLifafa) target;
                activity.onBackPressed();
                break;
            }
            case 3: {
                PromoCodeActivity activity = (PromoCodeActivity) target;
                // Clearing first means loadPromoCodes starts from an empty list.
                activity.promoCodes.clear();
                activity.loadPromoCodes();
                activity.dialog.dismiss();
                break;
            }
            case 4: {
                Redeem activity = (Redeem) target;
                activity.dialog.dismiss();
                activity.onBackPressed();
                break;
            }
            case 5: {
                ScratchCardFragment fragment = (ScratchCardFragment) target;
                // The button is disabled before the request, so a second click cannot send another
                // claim while the first is running.
                fragment.binding.scratchButton.setEnabled(false);
                fragment.progressDialog.show();
                try {
                    // The amount is read from the shared Const.winAmount field at click time, and
                    // is sent with the session uid, the value "0" and the current timestamp.
                    String encoded = AppUtils.encodeRedeemRequest("promo_coupon", Const.winAmount, fragment.sessionManager.getUid(), "0", AppUtils.currentTimestamp());
                    ((ApiService) ApiClient.getInstance(fragment.activity).getService()).getApis(encoded).enqueue(new ScratchResponseCallback(fragment));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            }
            case 6: {
                SingupinfoActivity activity = (SingupinfoActivity) target;
                // && binds tighter than ||, so this reads (non-empty and shorter than 6) or longer
                // than 6. An empty field passes, and lengths 1–5 and 7 or more are rejected; for
                // example "ABC12" fails and "ABC123" passes. The length is checked before
                // trimming.
                if (!TextUtils.isEmpty(((EditText) activity.binding.referCodeInput).getText())
                        && ((EditText) activity.binding.referCodeInput).getText().toString().length() < 6
                        || ((EditText) activity.binding.referCodeInput).getText().toString().length() > 6) {
                    Toast.makeText(activity.context, "Please Enter Valid 6 Digit Refer Code.", Toast.LENGTH_SHORT).show();
                    ((EditText) activity.binding.referCodeInput).setError("Please Enter Valid 6 Digit Refer Code.");
                    break;
                }
                String referCode = ((EditText) activity.binding.referCodeInput).getText().toString().trim();
                activity.progressDialog.show();
                // A code that trims to empty is rejected after the dialog was shown, so the dialog
                // is dismissed again here.
                if (referCode.isEmpty()) {
                    Toast.makeText(activity.context, "Enter Valid Refer Code", Toast.LENGTH_SHORT).show();
                    activity.progressDialog.dismiss();
                    break;
                }
                ((ApiService) ApiClient.getInstance(activity.context).getService()).collectBonus().enqueue(new SignupBonusCallback(activity));
                break;
            }
            case 7: {
                TodayOfferActivity activity = (TodayOfferActivity) target;
                activity.onBackPressed();
                break;
            }
            case 8: {
                WallpaperActivity activity = (WallpaperActivity) target;
                activity.onBackPressed();
                break;
            }
            default: {
                WallpaperDetailActivity activity = (WallpaperDetailActivity) target;
                // Without permission only a toast is shown and nothing is scheduled.
                if (!activity.isPermissionGranted()) {
                    Toast.makeText(activity.context, "Permission not Granted", Toast.LENGTH_SHORT).show();
                    break;
                }
                WallpaperHelper helper = activity.wallpaperHelper;
                // The dialog is made non-cancelable, so the user cannot close it during the wait
                // below.
                activity.progressDialog.setMessage(helper.context.getString(R.string.msg_preparing_wallpaper));
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                // The download runnable is posted to the click thread's looper and runs 2.5
                // seconds later.
                new Handler().postDelayed(
                        new DownloadRunnable(helper, activity.imageUrl, activity.progressDialog, activity.imageName), 2500L);
                break;
            }
        }
    }
}
