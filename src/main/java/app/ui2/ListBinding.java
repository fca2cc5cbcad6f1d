/*
 * Holds the structure shared by four list screens: a banner wrapped in an AdBinding, a Lottie
 * animation, a RecyclerView and a toolbar. bind looks up the views in that order and throws naming
 * the first missing one. The kind value is passed through and stored but not read in this class.
 */
package app.ui2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmeza.status991.R;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;
import views.ViewFinder;

public final class ListBinding {

    /**
     * Copied from bind's argument without any range check, so any int is stored.
     */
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
    public final LottieAnimationView loadingView;

    public ListBinding(@NotNull RelativeLayout rootView,
            @NotNull AdBinding content,
            @NotNull LottieAnimationView animation,
            @NotNull RecyclerView recyclerView,
            @NotNull ToolbarBinding toolbar,
            int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.content = content;
        // The Lottie animation is stored as loadingView.
        this.loadingView = animation;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NotNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds a list screen's layout (kind 0 CategoryActivity, 1 RedeemCategory, 2 WithdrawActivity,
     * 3 VisitActivity): each has the banner "ad", the toolbar "tool", the Lottie "lottie" and the
     * RecyclerView "rv".
     */
    @NotNull
    public static ListBinding bind(@NotNull View rootView, int kind) {
        // id tracks the lookup in progress so the exception can name it. For example, with "ad"
        // and "lottie" found but "rv" missing, the message names rv.
        int id = R.id.ad;
        View ad = ViewFinder.findChildViewById(rootView, id);
        if (ad != null) {
            AdBinding content = new AdBinding(ad, ad, 0);
            id = R.id.lottie;
            LottieAnimationView lottie = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
            if (lottie != null) {
                id = R.id.rv;
                RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                if (rv != null) {
                    id = R.id.tool;
                    View tool = ViewFinder.findChildViewById(rootView, id);
                    if (tool != null) {
                        // The root must be a RelativeLayout, and the tool view is wrapped through
                        // ToolbarBinding.bind before being stored.
                        return new ListBinding((RelativeLayout) rootView, content, lottie, rv, ToolbarBinding.bind(tool), kind);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
