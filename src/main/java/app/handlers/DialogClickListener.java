/*
 * Handles two dialog buttons in one class, casting target according to kind. Kind 0 treats target
 * as a SpinActivity: it closes the reward dialog, records the chosen slot, shows the loading
 * dialog and starts an AdWaitTimer. Any other kind treats target as a redeem row. It opens Redeem
 * for the item at position, or shows an interstitial and a toast when the wallet balance is too
 * low.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.AppUtils;
import app.ui.RedeemAdapter;

import com.jalmeza.status991.activities.AdWaitTimer;
import com.jalmeza.status991.activities.Redeem;
import com.jalmeza.status991.activities.SpinActivity;

public final class DialogClickListener implements View.OnClickListener {
    private final int kind;

    /**
     * Holds either a SpinActivity or a RedeemAdapter.RedeemViewHolder; the cast in onClick must
     * match kind, or it throws ClassCastException.
     */
    private final Object target;

    private final int position;

    public DialogClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SpinActivity activity = (SpinActivity) target;
                activity.rewardDialog.dismiss();
                // Waits for the ad: AdWaitTimer shows it, and its dismissal sends the spin.
                activity.selectedSlot = position;
                activity.loadingDialog.show();
                new AdWaitTimer(activity).start();
                break;
            default:
                RedeemAdapter.RedeemViewHolder holder = (RedeemAdapter.RedeemViewHolder) target;
                // A balance equal to the cost is enough: a balance of 50 against a 50-coin item
                // passes.
                if (holder.adapter.prefs.getWalletBalance() >= holder.adapter.items.get(position).getCoin()) {
                    Intent intent = new Intent(holder.adapter.context, Redeem.class);
                    intent.putExtra("title", holder.adapter.items.get(position).getTitle());
                    intent.putExtra("icon", holder.adapter.items.get(position).getImage());
                    intent.putExtra("coin", holder.adapter.items.get(position).getCoin());
                    // The id is sent as a String extra, built by concatenating it onto an empty
                    // string.
                    intent.putExtra("id", "" + holder.adapter.items.get(position).getId());
                    holder.adapter.context.startActivity(intent);
                } else {
                    AppUtils.showInterstitialAd((Activity) holder.adapter.context);
                    Toast.makeText(holder.adapter.context, "Not Enough Coin!!", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
