package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalmeza.status991.activities.LuckyLifafa;
import com.jalmeza.status991.activities.MainActivity;

import app.ui.AppUtils;
import network.ApiClient;

/**
 * A click listener whose kind picks the action; the target is the screen, holder or fragment
 * that the action works on.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * The LuckyLifafa screen for kind 1, MainActivity for kind 2; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // The lifafa claim: LuckyLifafaCallback dismisses the dialog, shows an ad and the result.
                LuckyLifafa lifafa = (LuckyLifafa) target;
                lifafa.loadingDialog.show();
                try {
                    // Encoded on each click, so every claim carries the current timestamp.
                    String encoded = AppUtils.encodeRedeemRequest("lifafa", "", lifafa.prefs.getUid(), "0", AppUtils.currentTimestamp());
                    ApiClient.getInstance(lifafa).getService().getApis(encoded).enqueue(new LuckyLifafaCallback(lifafa));
                } catch (Exception e) {
                    // An encoding failure becomes an unchecked exception out of the click.
                    throw new RuntimeException(e);
                }
                break;
            }
            case 2:
                // cvRate: the app's store page.
                MainActivity main = (MainActivity) target;
                // The drawer closes whether or not the store can be opened.
                main.binding.drawerLayout.closeDrawers();
                try {
                    main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.getPackageName())));
                } catch (Exception e) {
                    Toast.makeText(main.activity, "Invalid Url", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
