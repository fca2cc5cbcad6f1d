package app.ui2;

import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.ornach.richtext.RichText;

import org.jetbrains.annotations.NotNull;

public final class DrawerBinding {

    @NotNull
    public final AdBinding content;

    @NotNull
    public final DrawerLayout drawer;

    @NotNull
    public final LottieAnimationView emptyAnimation;

    @NotNull
    public final ImageView icon;

    @NotNull
    public final LottieAnimationView loadingAnimation;

    @NotNull
    public final NavigationView navigationView;

    @NotNull
    public final NestedScrollView scrollView;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final RecyclerView secondRecyclerView;

    @NotNull
    public final RichText richText;

    /**
     * rootView is not stored. Arguments follow a different order from the fields, and several
     * share a type, so misordering them still compiles.
     */
    public DrawerBinding(@NotNull DrawerLayout rootView,
            @NotNull AdBinding content,
            @NotNull DrawerLayout drawer,
            @NotNull LottieAnimationView emptyAnimation,
            @NotNull LottieAnimationView animationView,
            @NotNull ImageView imageView,
            @NotNull NavigationView navigationView,
            @NotNull RecyclerView recyclerView,
            @NotNull RecyclerView secondRecyclerView,
            @NotNull NestedScrollView scrollView,
            @NotNull RichText richText) {
        this.content = content;
        this.drawer = drawer;
        this.emptyAnimation = emptyAnimation;
        // The fifth argument becomes loadingAnimation and the sixth becomes icon; the empty
        // animation must come before the loading one.
        this.loadingAnimation = animationView;
        this.icon = imageView;
        this.navigationView = navigationView;
        // Both recycler views come before scrollView in the arguments, though scrollView is
        // declared first.
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollView = scrollView;
        this.richText = richText;
    }
}
