/*
 * Handles two MainActivity navigation taps: kind 0 opens CategoryActivity, and any other kind
 * closes the drawers and opens App.config's primary URL with ACTION_VIEW.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalmeza.status991.App;
import com.jalmeza.status991.activities.CategoryActivity;
import com.jalmeza.status991.activities.MainActivity;

public final class MainNavClickListener implements View.OnClickListener {
    private final int kind;

    private final MainActivity activity;

    public MainNavClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The drawers are left as they are on this path.
                activity.startActivity(new Intent(activity.activity, CategoryActivity.class));
                break;
            default:
                activity.binding.drawerLayout.closeDrawers();
                try {
                    // Exceptions while starting the view intent, for example when no installed app
                    // can handle the link, are shown as a short "Invalid Url" toast.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.config.getPrimaryUrl())));
                } catch (Exception e) {
                    Toast.makeText(activity.activity, "Invalid Url", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
