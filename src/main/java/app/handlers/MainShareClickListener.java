/*
 * Handles two MainActivity drawer items, and both close the drawers first. Kind 0 then opens
 * CategoryActivity. Any other kind shares a plain-text message through ACTION_SEND.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.jalmeza.status991.App;
import com.jalmeza.status991.R;
import com.jalmeza.status991.activities.CategoryActivity;
import com.jalmeza.status991.activities.MainActivity;

public final class MainShareClickListener implements View.OnClickListener {
    private final int kind;

    private final MainActivity activity;

    public MainShareClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.binding.drawerLayout.closeDrawers();
                activity.startActivity(new Intent(activity.activity, CategoryActivity.class));
                break;
            default:
                activity.binding.drawerLayout.closeDrawers();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Builds the message in this order: newline, the share_txt string, newline, the
                // referral line, a blank line, then App.referralLink. A null link is appended as
                // the text "null".
                intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("\n").append(activity.activity.getString(R.string.share_txt)).append("\n").append("Use my referral Link signup.").append("\n\n").append(App.referralLink).toString());
                intent.setType("text/plain");
                // The intent is started directly on the activity without a chooser.
                activity.activity.startActivity(intent);
        }
    }
}
