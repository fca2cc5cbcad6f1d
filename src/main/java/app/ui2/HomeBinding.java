/*
 * Binds one of two layouts into one class. Kind 0 is the home layout with a title, card, image
 * slider and list. Kind 1 is activity_math, with three option buttons, a count, a toolbar and two
 * number views. Both layouts share the banner "ad" and the card. Field names fit kind 0, so under
 * kind 1 most fields hold different views. The private find helper throws on the first missing id.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;
import com.smarteist.autoimageslider.SliderView;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;
import views.ViewFinder;

public final class HomeBinding {

    // 0 or 1, after the constructor that built this binding
    public final int kind;

    /**
     * An Object, because kind 0 stores the ImageView here and kind 1 a ToolbarBinding, so callers
     * cast it according to kind.
     */
    @NotNull
    public final Object image;

    /**
     * Holds the RecyclerView under kind 0 and the num2 TextView under kind 1.
     */
    @NotNull
    public final View list;

    @NotNull
    public final RelativeLayout rootView;

    /**
     * Holds the SliderView under kind 0 and the num1 TextView under kind 1.
     */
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
        // In this form, footer, container and header hold the three option buttons, and title
        // holds the count text.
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

    /** Kind 0 inflates activity_home (Home), kind 1 activity_math (MathActivity). */
    public static HomeBinding inflate(LayoutInflater inflater, int kind) {
        // Any kind other than 0 inflates activity_math, and bind then builds the kind 1 form for
        // it.
        return bind(inflater.inflate(kind == 0 ? R.layout.activity_home : R.layout.activity_math, null, false), kind);
    }

    public static HomeBinding bind(View rootView, int kind) {
        // The banner is looked up before kind is checked, so both layouts must contain "ad".
        View ad = find(rootView, R.id.ad);
        AdBinding content = new AdBinding(ad, ad, 0);
        if (kind == 0) {
            return new HomeBinding((RelativeLayout) rootView, content,
                    (TextView) find(rootView, R.id.title),
                    (CardView) find(rootView, R.id.card),
                    (RelativeLayout) find(rootView, R.id.footer),
                    (ImageView) find(rootView, R.id.image),
                    (SliderView) find(rootView, R.id.slider),
                    (RelativeLayout) find(rootView, R.id.sliderLayout),
                    (RecyclerView) find(rootView, R.id.list),
                    (RelativeLayout) find(rootView, R.id.header));
        }
        // Every kind except 0 ends up here. For example, kind 2 binds activity_math's views and
        // stores kind 1, because this constructor sets the value itself.
        return new HomeBinding((RelativeLayout) rootView, content,
                (AppCompatButton) find(rootView, R.id.option1),
                (Button) find(rootView, R.id.option2),
                (CardView) find(rootView, R.id.card),
                (AppCompatButton) find(rootView, R.id.option3),
                (TextView) find(rootView, R.id.count),
                ToolbarBinding.bind(find(rootView, R.id.tool)),
                (TextView) find(rootView, R.id.num1),
                (TextView) find(rootView, R.id.num2));
    }

    /**
     * Unlike the nested checks in the other bindings, each view is fetched and checked on its own.
     * Arguments are evaluated left to right, so the id named is the first missing one in argument
     * order.
     */
    private static View find(View rootView, int id) {
        View view = ViewFinder.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
