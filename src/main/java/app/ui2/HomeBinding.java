package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;

/**
 * One class serves two layouts. kind tells which constructor ran, and the shared fields hold
 * different view types in each.
 */
public final class HomeBinding {

    // 0 or 1, after the constructor that built this binding
    public final int kind;

    @NotNull
    public final Object image;

    @NotNull
    public final View list;

    @NotNull
    public final RelativeLayout rootView;

    @NotNull
    public final View slider;

    public final AdBinding content;

    public final TextView title;

    public final CardView card;

    public final View footer;

    public final View container;

    public final View header;

    public HomeBinding(RelativeLayout rootView,
            AdBinding content,
            TextView title,
            CardView card,
            RelativeLayout footer,
            ImageView image,
            SliderView slider,
            RelativeLayout container,
            RecyclerView list,
            RelativeLayout header) {
        // Kind 0 is the layout with an image, a slider and a recycler list.
        kind = 0;
        this.rootView = rootView;
        this.content = content;
        this.title = title;
        this.card = card;
        this.footer = footer;
        this.image = image;
        this.slider = slider;
        this.container = container;
        this.list = list;
        this.header = header;
    }

    /**
     * Kind 1: image holds a ToolbarBinding, slider and list hold TextViews, header and footer hold
     * buttons. Check kind before casting any of these.
     */
    public HomeBinding(RelativeLayout rootView,
            AdBinding content,
            AppCompatButton footer,
            Button container,
            CardView card,
            AppCompatButton header,
            TextView title,
            ToolbarBinding image,
            TextView slider,
            TextView list) {
        kind = 1;
        this.rootView = rootView;
        this.content = content;
        this.footer = footer;
        this.container = container;
        this.card = card;
        this.header = header;
        this.title = title;
        this.image = image;
        this.slider = slider;
        this.list = list;
    }
}
