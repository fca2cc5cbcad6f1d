/*
 * Holds the views of activity_promo_code: the banner wrapped in an AdBinding, a text field, a
 * RecyclerView, a button and the toolbar. inflate creates the layout without a parent and passes
 * it to bind. bind looks up the views in a fixed order and throws a NullPointerException naming
 * the first one missing.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;
import views.ViewFinder;

public final class RecyclerBinding {

    @NotNull
    public final RelativeLayout rootView;

    @NotNull
    public final AdBinding content;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final EditText searchField;

    @NotNull
    public final AppCompatButton submitButton;

    @NotNull
    public final ToolbarBinding toolbar;

    /**
     * rootView is kept for getRoot(). searchField comes before recyclerView in the arguments; their types
     * differ, so swapping them does not compile.
     */
    public RecyclerBinding(@NotNull RelativeLayout rootView,
            @NotNull AdBinding content,
            @NotNull EditText searchField,
            @NotNull RecyclerView recyclerView,
            @NotNull AppCompatButton submitButton,
            @NotNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.searchField = searchField;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @NotNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds activity_promo_code: the banner "ad", the code field "searchField", the list "rv", the
     * button "submitButton" and the toolbar "tool".
     */
    @NotNull
    public static RecyclerBinding bind(@NotNull View rootView) {
        int id = R.id.ad;
        View ad = ViewFinder.findChildViewById(rootView, id);
        if (ad != null) {
            // The banner view fills both fields of a kind-0 AdBinding before the other lookups
            // run.
            AdBinding content = new AdBinding(ad, ad, 0);
            id = R.id.searchField;
            // Each found view is cast to its declared type. A different view type under that id
            // throws ClassCastException, not the missing-view error.
            EditText searchField = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (searchField != null) {
                id = R.id.rv;
                RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                if (rv != null) {
                    id = R.id.submitButton;
                    AppCompatButton submitButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
                    if (submitButton != null) {
                        id = R.id.tool;
                        // The toolbar is found as a plain View and wrapped by ToolbarBinding.bind
                        // below.
                        View tool = ViewFinder.findChildViewById(rootView, id);
                        if (tool != null) {
                            return new RecyclerBinding((RelativeLayout) rootView, content, searchField, rv, submitButton, ToolbarBinding.bind(tool));
                        }
                    }
                }
            }
        }
        // id holds the id of the lookup that failed. For example, with ad, searchField and rv
        // present but submitButton missing, the message names submitButton and tool is never
        // looked up.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NotNull
    public static RecyclerBinding inflate(@NotNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root itself, unattached, and
        // bind requires that root to be a RelativeLayout.
        return bind(inflater.inflate(R.layout.activity_promo_code, null, false));
    }
}
