package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public final class ContainerBinding {
    @NotNull
    public final AdBinding content;

    @NotNull
    public final View footer;

    @NotNull
    public final View header;

    @NotNull
    public final ViewGroup rootView;

    public final Object extra;

    public ContainerBinding(ViewGroup rootView, AdBinding content, View footer, View header, Object extra) {
        this.rootView = rootView;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.extra = extra;
    }
}
