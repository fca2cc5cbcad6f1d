package app.ui2;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;

public final class ListItemBinding {

    @NotNull
    public final AdBinding content;

    @NotNull
    public final AppCompatButton actionButton;

    @NotNull
    public final ToolbarBinding toolbar;

    /**
     * rootView is not kept; only content, the action button and the toolbar are stored.
     */
    public ListItemBinding(@NotNull RelativeLayout rootView,
            @NotNull AdBinding content,
            @NotNull AppCompatButton actionButton,
            @NotNull ToolbarBinding toolbar) {
        this.content = content;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
