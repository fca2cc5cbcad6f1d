/*
 * Handles two drawer controls in MainActivity. Kind 0 opens the navigation drawer from the start
 * edge. Any other kind closes all drawers and opens the secondary URL from App.config with
 * ACTION_VIEW.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalmeza.status991.App;
import com.jalmeza.status991.activities.MainActivity;

public final class MainDrawerClickListener implements View.OnClickListener {
    private final int kind;

    private final MainActivity activity;

    public MainDrawerClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DrawerLayout drawer = activity.binding.drawerLayout;
                drawer.openDrawer(Gravity.START);
                break;
            default:
                activity.binding.drawerLayout.closeDrawers();
                try {
                    // Any exception from building or starting the intent, such as
                    // ActivityNotFoundException when no app handles the link, ends in an "Invalid
                    // Url" toast instead of a crash.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.config.getSecondaryUrl())));
                } catch (Exception e) {
                    Toast.makeText(activity.activity, "Invalid Url", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
