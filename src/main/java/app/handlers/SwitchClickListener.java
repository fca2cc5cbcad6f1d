/*
 * Click listener whose constructor type selects a branch and casts target to that branch's
 * activity, so the two must agree or the click throws ClassCastException. The branches for 0 to 6
 * dismiss a dialog, go back, open the demo login screen or submit a fixed math answer; any other
 * type handles setting a wallpaper. LoginCallback uses type 0 for its message dialog's close
 * button.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.ui.LoadImageRunnable;
import app.ui.WallpaperHelper;
import androidx.appcompat.app.AppCompatActivity;
import com.jalmeza.status991.R;
import com.jalmeza.status991.activities.DemoLoginActivity;
import com.jalmeza.status991.activities.Home;
import com.jalmeza.status991.activities.LoginActivity;
import com.jalmeza.status991.activities.LuckyLifafa;
import com.jalmeza.status991.activities.MathActivity;
import com.jalmeza.status991.activities.PromoCodeActivity;
import com.jalmeza.status991.activities.RedeemCategory;
import com.jalmeza.status991.activities.WallpaperDetailActivity;

public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Picks the branch; any value outside 0 to 6 falls to the wallpaper branch.
     */
    public final int type;
    /**
     * Holds the activity acted on; it must be the class the chosen branch casts to.
     */
    public final AppCompatActivity target;

    public SwitchClickListener(AppCompatActivity host, int num) {
        this.type = num;
        this.target = host;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                DemoLoginActivity activity = (DemoLoginActivity) target;
                activity.messageDialog.dismiss();
                break;
            }
            case 1: {
                Home activity = (Home) target;
                activity.dialog.dismiss();
                break;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                activity.startActivity(new Intent(activity.context, DemoLoginActivity.class));
                break;
            }
            case 3: {
                LuckyLifafa activity = (LuckyLifafa) target;
                activity.resultDialog.dismiss();
                break;
            }
            case 4: {
                MathActivity activity = (MathActivity) target;
                // The answer passed is fixed at 3 for every listener of this type.
                activity.checkAnswer(3);
                break;
            }
            case 5: {
                PromoCodeActivity activity = (PromoCodeActivity) target;
                activity.dialog.dismiss();
                break;
            }
            case 6: {
                RedeemCategory activity = (RedeemCategory) target;
                activity.onBackPressed();
                break;
            }
            default: {
                WallpaperDetailActivity activity = (WallpaperDetailActivity) target;
                // Without permission only a toast is shown, and the dialog is never opened.
                if (!activity.isPermissionGranted()) {
                    Toast.makeText(activity.context, "Permission not Granted", Toast.LENGTH_SHORT).show();
                    break;
                }
                ProgressDialog progressDialog = activity.progressDialog;
                progressDialog.setMessage(activity.getString(R.string.msg_loading_wallpaper));
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The offset steps are set to zero before either path below runs.
                activity.wallpaperManager.setWallpaperOffsetSteps(0.0f, 0.0f);
                // From API level 24 the choice is handed to dialogOptionSetWallpaper; older
                // versions load the image after a delay.
                if (Build.VERSION.SDK_INT >= 24) {
                    activity.dialogOptionSetWallpaper(view);
                } else {
                    WallpaperHelper helper = activity.wallpaperHelper;
                    // This replaces the loading message set above, and show() is called again on
                    // the dialog that is already showing.
                    activity.progressDialog.setMessage(helper.context.getString(R.string.msg_preparing_wallpaper));
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();
                    // LoadImageRunnable receives the clicked view and runs 2.5 seconds later on
                    // the click thread's looper.
                    new Handler().postDelayed(
                            new LoadImageRunnable(helper, activity.imageUrl, activity.progressDialog, view), 2500L);
                }
                break;
            }
        }
    }
}
