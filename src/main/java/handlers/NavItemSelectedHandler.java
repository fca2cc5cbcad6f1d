/*
 * Handles drawer menu selections for whichever screen is passed as target, and kind decides how
 * target is cast and used. Only kind 1, a MainActivity, is handled: it closes the drawer and opens
 * Home when the rewards item is picked.
 */
package handlers;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.jalmeza.status991.R;
import com.jalmeza.status991.activities.Home;
import com.jalmeza.status991.activities.MainActivity;

/**
 * A drawer-menu listener whose kind picks the screen it works on.
 */
public final class NavItemSelectedHandler implements NavigationView.OnNavigationItemSelectedListener {
    public final Object target;
    public final int kind;

    public NavItemSelectedHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (kind) {
            case 1:
                MainActivity activity = (MainActivity) target;
                activity.binding.drawerLayout.closeDrawers();
                if (item.getItemId() == R.id.nav_rewards) {
                    activity.startActivity(new Intent(activity.activity, Home.class));
                }
                // Returns true for every item under kind 1, so the NavigationView marks the tapped
                // item as selected.
                return true;
            default:
                // Any other kind does nothing and leaves the item unselected.
                return false;
        }
    }
}
