package app.ui2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;

public final class ListBinding {

    public final int kind;

    @NotNull
    public final AdBinding content;

    @NotNull
    public final RelativeLayout rootView;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final ToolbarBinding toolbar;

    @NotNull
    public final LottieAnimationView animation;

    /**
     * kind is stored as passed, with no range check. animation comes before recyclerView in the
     * arguments.
     */
    public ListBinding(@NotNull RelativeLayout rootView,
            @NotNull AdBinding content,
            @NotNull LottieAnimationView animation,
            @NotNull RecyclerView recyclerView,
            @NotNull ToolbarBinding toolbar,
            int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.content = content;
        this.animation = animation;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
