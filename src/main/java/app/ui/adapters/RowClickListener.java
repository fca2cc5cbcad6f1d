/*
 * Handles taps on offer rows and redeem rows, choosing the branch by the action code given at
 * construction. Action 0 treats the holder as an OfferAdapter.DetailedOfferViewHolder, opens the
 * offer's link with ACTION_VIEW and posts a DelayedTrackingRunnable. Any other action treats the
 * holder as a RedeemCategoryAdapter.RedeemCategoryViewHolder and starts WithdrawActivity with the
 * item's id. The position is fixed when the listener is created at bind time.
 */
package app.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.activities.WithdrawActivity;

public final class RowClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final int position;
    /**
     * 0 selects the offer branch and every other value selects the redeem branch; a holder of the
     * wrong type for its branch throws ClassCastException at the cast.
     */
    public final int action;

    public RowClickListener(RecyclerView.ViewHolder holder, int pos, int action) {
        this.action = action;
        this.holder = holder;
        this.position = pos;
    }


    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                OfferAdapter.DetailedOfferViewHolder offerViewHolder = ((OfferAdapter.DetailedOfferViewHolder) holder);
                int pos = position;
                // A URL "...?subid={subid}&subid2={subid2}" with uid "u7" and offer id "42"
                // becomes "...?subid=u7&subid2=42". Only the exact placeholder forms are replaced,
                // and any that are absent are left as they are.
                final String URL = offerViewHolder.adapter.offers.get(pos).getUrl();
                try {
                    // Fill the link's placeholders, open it and report the visit later.
                    String updatedLink = URL.replace("subid={subid}", "subid=" + offerViewHolder.adapter.subIdProvider.getUid())
                            .replace("subid2={subid2}", "subid2=" + offerViewHolder.adapter.offers.get(pos).getId())
                            .replace("gaid={gaid}", "gaid=" + offerViewHolder.adapter.advertisingId);
                    offerViewHolder.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updatedLink)));
                    // new Handler() uses the current thread's looper, which for a click is the
                    // main thread, so the report runs there after 20000 ms (20 s).
                    Handler handler = new Handler();
                    Runnable r = new DelayedTrackingRunnable((OfferAdapter.DetailedOfferViewHolder) holder, pos);
                    handler.postDelayed(r, 20000);
                } catch (Exception e) {
                    Toast.makeText(view.getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                RedeemCategoryAdapter.RedeemCategoryViewHolder redeemCategoryViewHolder = ((RedeemCategoryAdapter.RedeemCategoryViewHolder) holder);
                int pos2 = position;

                // The item's id goes under the extra key "id" for WithdrawActivity to read.
                redeemCategoryViewHolder.adapter.context.startActivity(new Intent(redeemCategoryViewHolder.adapter.context, WithdrawActivity.class).putExtra("id", redeemCategoryViewHolder.adapter.categories.get(pos2).getId()));
                break;

        }

    }
}
