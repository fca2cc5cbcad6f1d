/*
 * Holds the views of a screen with nine Lottie animations, two text views, a toolbar binding, a
 * button and a banner AdBinding. Each field is filled from one constructor argument. Most
 * arguments share a type with a neighbour, so the argument order alone decides which view lands in
 * which field.
 */
package app.ui2;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;

import bindings.ToolbarBinding;

public final class SpinBinding {

    @NotNull
    public final AdBinding content;

    @NotNull
    public final Button verify;

    /**
     * i1 to i9 take animation1 to animation9 in order. All nine share one type, so a misplaced
     * argument still compiles and only shows up at runtime.
     */
    @NotNull
    public final LottieAnimationView i1;

    @NotNull
    public final LottieAnimationView i2;

    @NotNull
    public final LottieAnimationView i3;

    @NotNull
    public final LottieAnimationView i4;

    @NotNull
    public final LottieAnimationView i5;

    @NotNull
    public final LottieAnimationView i6;

    @NotNull
    public final LottieAnimationView i7;

    @NotNull
    public final LottieAnimationView i8;

    @NotNull
    public final LottieAnimationView i9;

    @NotNull
    public final TextView timer;

    @NotNull
    public final TextView titleText;

    /**
     * The toolbar comes in as a ToolbarBinding, passed just before the button argument.
     */
    @NotNull
    public final ToolbarBinding tool;

    /**
     * layout is not kept. The first TextView becomes titleText and the second timer; both
     * have the same type, so swapping them compiles silently.
     */
    public SpinBinding(@NotNull ConstraintLayout layout,
            @NotNull AdBinding content,
            @NotNull com.airbnb.lottie.LottieAnimationView animation1,
            @NotNull com.airbnb.lottie.LottieAnimationView animation2,
            @NotNull com.airbnb.lottie.LottieAnimationView animation3,
            @NotNull com.airbnb.lottie.LottieAnimationView animation4,
            @NotNull com.airbnb.lottie.LottieAnimationView animation5,
            @NotNull com.airbnb.lottie.LottieAnimationView animation6,
            @NotNull com.airbnb.lottie.LottieAnimationView animation7,
            @NotNull com.airbnb.lottie.LottieAnimationView animation8,
            @NotNull com.airbnb.lottie.LottieAnimationView animation9,
            @NotNull android.widget.TextView textView,
            @NotNull android.widget.TextView textView2,
            @NotNull ToolbarBinding toolbar,
            @NotNull android.widget.Button actionButton) {
        this.content = content;
        this.i1 = animation1;
        this.i2 = animation2;
        this.i3 = animation3;
        this.i4 = animation4;
        this.i5 = animation5;
        this.i6 = animation6;
        this.i7 = animation7;
        this.i8 = animation8;
        this.i9 = animation9;
        this.titleText = textView;
        this.timer = textView2;
        this.tool = toolbar;
        // verify is the last argument, though it is declared second among the fields.
        this.verify = actionButton;
    }
}
