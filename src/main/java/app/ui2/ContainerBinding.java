/*
 * Holds the views of the sign-up info layout, found by id under one root. bind checks them in a
 * fixed order and throws on the first one missing.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import com.jalmeza.status991.R;

import org.jetbrains.annotations.NotNull;

import views.ViewFinder;

public final class ContainerBinding {
    @NotNull
    public final AdBinding content;

    @NotNull
    public final View footer;

    @NotNull
    public final View header;

    @NotNull
    public final ViewGroup rootView;

    /**
     * Kept as a plain Object, so callers must cast it to the input view's type.
     */
    public final Object referCodeInput;

    public ContainerBinding(ViewGroup rootView, AdBinding content, View footer, View header, Object extra) {
        this.rootView = rootView;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.referCodeInput = extra;
    }

    /**
     * Binds activity_singupinfo: the banner "ad", the submit button "submit" (footer), the toolbar
     * "tool" (header) and the refer code field "referCodeInput".
     */
    @NotNull
    public static ContainerBinding bind(@NotNull View rootView) {
        // id is reassigned before each lookup, so a failed lookup names that view's resource. For
        // example, with "ad" present and "submit" missing, the message names submit and tool is
        // never looked up.
        int id = R.id.ad;
        View ad = ViewFinder.findChildViewById(rootView, id);
        if (ad != null) {
            id = R.id.submit;
            View submit = ViewFinder.findChildViewById(rootView, id);
            if (submit != null) {
                id = R.id.tool;
                View tool = ViewFinder.findChildViewById(rootView, id);
                if (tool != null) {
                    id = R.id.referCodeInput;
                    View input = ViewFinder.findChildViewById(rootView, id);
                    if (input != null) {
                        // The banner view fills both fields of a kind-0 AdBinding, and the root
                        // must be a ViewGroup or the cast throws.
                        return new ContainerBinding((ViewGroup) rootView, new AdBinding(ad, ad, 0), submit, tool, input);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
