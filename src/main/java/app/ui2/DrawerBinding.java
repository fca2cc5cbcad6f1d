/*
 * Holds the main screen's views under a root DrawerLayout: the drawer itself, two Lottie
 * animations, a menu image, the navigation view, two RecyclerViews, a scroll view, a rich text
 * view and the banner wrapped in an AdBinding. inflate builds the layout without a parent and
 * passes it to bind. bind looks up each view by id in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmeza.status991.R;
import com.google.android.material.navigation.NavigationView;
import com.ornach.richtext.RichText;

import org.jetbrains.annotations.NotNull;

import views.ViewFinder;

public final class DrawerBinding {

    /**
     * The same instance as drawerLayout, because bind passes the cast root for both.
     */
    @NotNull
    public final DrawerLayout rootView;

    @NotNull
    public final AdBinding content;

    @NotNull
    public final DrawerLayout drawerLayout;

    @NotNull
    public final LottieAnimationView emptyAnimation;

    @NotNull
    public final ImageView icon;

    @NotNull
    public final LottieAnimationView loadingAnimation;

    @NotNull
    public final NavigationView navView;

    @NotNull
    public final NestedScrollView scrollView;

    @NotNull
    public final RecyclerView rvCat;

    @NotNull
    public final RecyclerView rvWall;

    @NotNull
    public final RichText richText;

    /**
     * rootView is kept for getRoot(). Arguments follow a different order from the fields, and several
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
        this.rootView = rootView;
        this.content = content;
        this.drawerLayout = drawer;
        this.emptyAnimation = emptyAnimation;
        this.loadingAnimation = animationView;
        this.icon = imageView;
        this.navView = navigationView;
        this.rvCat = recyclerView;
        this.rvWall = secondRecyclerView;
        this.scrollView = scrollView;
        this.richText = richText;
    }

    @NotNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NotNull
    public static DrawerBinding inflate(@NotNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, not attached to
        // any view group, and bind then requires that root to be a DrawerLayout.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Binds activity_main: the drawer is the root itself; the other views are looked up by id.
     */
    @NotNull
    public static DrawerBinding bind(@NotNull View rootView) {
        int id = R.id.ad;
        // Each found view is cast to its expected type. A view of another type under the same id
        // throws ClassCastException instead of the missing-view NullPointerException.
        RelativeLayout ad = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
        if (ad != null) {
            AdBinding content = new AdBinding(ad, ad, 0);
            // The root itself must be a DrawerLayout. Any other root type throws
            // ClassCastException here, after "ad" has already been found.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            // id is set before each lookup, so the final exception names the first view that was
            // not found. For example, if rvCat is missing, the message names rvCat and rvWall and
            // the later views are never looked up.
            id = R.id.loading;
            LottieAnimationView loading = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
            if (loading != null) {
                id = R.id.lottie;
                LottieAnimationView lottie = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
                if (lottie != null) {
                    id = R.id.menu;
                    ImageView menu = (ImageView) ViewFinder.findChildViewById(rootView, id);
                    if (menu != null) {
                        id = R.id.navView;
                        NavigationView navView = (NavigationView) ViewFinder.findChildViewById(rootView, id);
                        if (navView != null) {
                            id = R.id.rvCat;
                            RecyclerView rvCat = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                            if (rvCat != null) {
                                id = R.id.rvWall;
                                RecyclerView rvWall = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                                if (rvWall != null) {
                                    id = R.id.scrollView;
                                    NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
                                    if (scrollView != null) {
                                        id = R.id.viewCategory;
                                        RichText viewCategory = (RichText) ViewFinder.findChildViewById(rootView, id);
                                        if (viewCategory != null) {
                                            // The argument order puts loading into emptyAnimation,
                                            // lottie into loadingAnimation, menu into icon and
                                            // viewCategory into richText. Because several
                                            // arguments share a type, a swap here would still
                                            // compile.
                                            return new DrawerBinding(drawerLayout, content, drawerLayout, loading, lottie, menu,
                                                    navView, rvCat, rvWall, scrollView, viewCategory);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
