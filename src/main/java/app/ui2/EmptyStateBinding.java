/*
 * Holds a RelativeLayout root and a toolbar binding. The constructor's first layout argument is
 * accepted but not stored.
 */
package app.ui2;

import android.widget.RelativeLayout;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;

public final class EmptyStateBinding {

    @NotNull
    public final RelativeLayout root;

    @NotNull
    public final ToolbarBinding toolbar;

    public EmptyStateBinding(@NotNull RelativeLayout layout,
            @NotNull RelativeLayout root,
            @NotNull ToolbarBinding toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
