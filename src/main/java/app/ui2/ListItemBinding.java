/*
 * Holds the views of activity_lucky_lifafa: the banner as an AdBinding, the claim button and the
 * toolbar. inflate builds the layout without a parent and hands it to bind. bind looks up ad,
 * claim and tool in that order and throws on the first one missing.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.jalmeza.status991.R;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;
import views.ViewFinder;

public final class ListItemBinding {

    @NotNull
    public final RelativeLayout rootView;

    @NotNull
    public final AdBinding content;

    @NotNull
    public final AppCompatButton actionButton;

    @NotNull
    public final ToolbarBinding toolbar;

    /**
     * rootView is kept for getRoot(), with content, the action button and the toolbar.
     */
    public ListItemBinding(@NotNull RelativeLayout rootView,
            @NotNull AdBinding content,
            @NotNull AppCompatButton actionButton,
            @NotNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @NotNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NotNull
    public static ListItemBinding inflate(@NotNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached, which
        // bind then casts to RelativeLayout.
        return bind(inflater.inflate(R.layout.activity_lucky_lifafa, null, false));
    }

    /**
     * Binds activity_lucky_lifafa: the banner "ad", the claim button "claim" and the toolbar "tool".
     */
    @NotNull
    public static ListItemBinding bind(@NotNull View rootView) {
        int id = R.id.ad;
        View ad = ViewFinder.findChildViewById(rootView, id);
        if (ad != null) {
            AdBinding content = new AdBinding(ad, ad, 0);
            id = R.id.claim;
            // claim must be an AppCompatButton, and another view type under this id throws
            // ClassCastException.
            AppCompatButton claim = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
            if (claim != null) {
                id = R.id.tool;
                View tool = ViewFinder.findChildViewById(rootView, id);
                if (tool != null) {
                    // The root is cast to RelativeLayout, and the tool view is wrapped by
                    // ToolbarBinding.bind.
                    return new ListItemBinding((RelativeLayout) rootView, content, claim, ToolbarBinding.bind(tool));
                }
            }
        }
        // id holds the last id tried, so the message names the first missing view. For example,
        // with ad and claim present, the message names tool.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
