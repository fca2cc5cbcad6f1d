/*
 * Click listener that ignores every click; since it holds no state, the single shared INSTANCE can
 * be reused.
 */
package app.handlers;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View view) {
        // Does nothing.
    }
}
