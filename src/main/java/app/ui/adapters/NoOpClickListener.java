/*
 * Click listener whose onClick does nothing; its one shared instance is set on rows whose taps
 * should have no effect.
 */
package app.ui.adapters;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener NO_OP_CLICK_LISTENER = new NoOpClickListener();


    @Override
    public final void onClick(View v) {

    }
}
