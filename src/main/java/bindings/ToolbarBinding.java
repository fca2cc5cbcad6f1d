/*
 * Binds layout_toolbar by finding its back and title views under a root; both must exist.
 */
package bindings;

import android.view.View;

import com.jalmeza.status991.R;

import views.ViewFinder;

/**
 * Binds layout_toolbar: a back button and a title.
 */
public final class ToolbarBinding {
    public final View root;
    public final View back;
    public final View title;

    private ToolbarBinding(View root, View back, View title) {
        this.root = root;
        this.back = back;
        this.title = title;
    }

    public static ToolbarBinding bind(View rootView) {
        // id is updated before each lookup so the exception names the view that was missing: back
        // first, then title.
        int id = R.id.back;
        View back = ViewFinder.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.title;
            View title = ViewFinder.findChildViewById(rootView, id);
            if (title != null) {
                return new ToolbarBinding(rootView, back, title);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
