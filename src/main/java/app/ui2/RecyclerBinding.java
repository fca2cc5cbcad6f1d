package app.ui2;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;

public final class RecyclerBinding {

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
     * rootView is not kept. searchField comes before recyclerView in the arguments; their types
     * differ, so swapping them does not compile.
     */
    public RecyclerBinding(@NotNull RelativeLayout rootView,
            @NotNull AdBinding content,
            @NotNull EditText searchField,
            @NotNull RecyclerView recyclerView,
            @NotNull AppCompatButton submitButton,
            @NotNull ToolbarBinding toolbar) {
        this.content = content;
        this.searchField = searchField;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }
}
