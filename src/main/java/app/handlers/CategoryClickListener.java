package app.handlers;

import android.view.View;

/**
 * A click listener whose kind picks the action; the target is the screen, holder or fragment
 * that the action works on.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CategoryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                break;
        }
    }
}
