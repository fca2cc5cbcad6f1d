/*
 * Holds the views of the refer screen: the refer code, its description, the share button and the
 * toolbar. bind looks them up in that order and throws naming the first missing one. kind is
 * stored as passed and not read here.
 */
package app.ui2;

import android.view.View;
import android.widget.RelativeLayout;

import com.jalmeza.status991.R;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;
import views.ViewFinder;

public final class SliderItemBinding {

    public final int kind;

    @NotNull
    public final View footer;

    @NotNull
    public final View header;

    @NotNull
    public final RelativeLayout root;

    /**
     * An Object rather than a View. bind stores the referCode view here, so callers must cast it.
     */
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

    /**
     * Binds activity_refer (kind 0): the refer code "referCode" (content), its description
     * "description" (header), the share button "share" (footer) and the toolbar "tool".
     */
    @NotNull
    public static SliderItemBinding bind(@NotNull View rootView, int kind) {
        // id is reassigned before each lookup. For example, with referCode and description found
        // but share missing, the exception names share and tool is never looked up.
        int id = R.id.referCode;
        View referCode = ViewFinder.findChildViewById(rootView, id);
        if (referCode != null) {
            id = R.id.description;
            View description = ViewFinder.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.share;
                View share = ViewFinder.findChildViewById(rootView, id);
                if (share != null) {
                    id = R.id.tool;
                    View tool = ViewFinder.findChildViewById(rootView, id);
                    if (tool != null) {
                        // footer and header are both plain Views, so swapping these two arguments
                        // would compile and silently exchange them.
                        return new SliderItemBinding((RelativeLayout) rootView, referCode, share, description, ToolbarBinding.bind(tool), kind);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
