package app.ui2;

import android.view.View;
import android.widget.RelativeLayout;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;

/**
 * Holds the views of one layout. kind is stored as passed, and content is untyped, so callers cast
 * it back to what they supplied.
 */
public final class SliderItemBinding {

    public final int kind;

    @NotNull
    public final View footer;

    @NotNull
    public final View header;

    @NotNull
    public final RelativeLayout root;

    public final Object content;

    @NotNull
    public final ToolbarBinding toolbar;

    public SliderItemBinding(@NotNull RelativeLayout rootView,
            Object content,
            @NotNull View footer,
            @NotNull View header,
            @NotNull ToolbarBinding toolbar,
            int kind) {
        this.kind = kind;
        root = rootView;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.toolbar = toolbar;
    }
}
