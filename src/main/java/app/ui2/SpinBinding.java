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
    public final Button actionButton;

    @NotNull
    public final LottieAnimationView animation1;

    @NotNull
    public final LottieAnimationView animation2;

    @NotNull
    public final LottieAnimationView animation3;

    @NotNull
    public final LottieAnimationView animation4;

    @NotNull
    public final LottieAnimationView animation5;

    @NotNull
    public final LottieAnimationView animation6;

    @NotNull
    public final LottieAnimationView animation7;

    @NotNull
    public final LottieAnimationView animation8;

    @NotNull
    public final LottieAnimationView animation9;

    @NotNull
    public final TextView subtitleText;

    @NotNull
    public final TextView titleText;

    @NotNull
    public final ToolbarBinding toolbar;

    /**
     * layout is not kept. The first TextView becomes titleText and the second subtitleText; both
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
        // animation1 to animation9 keep their argument order, so the number in each name matches
        // its position in the call.
        this.animation1 = animation1;
        this.animation2 = animation2;
        this.animation3 = animation3;
        this.animation4 = animation4;
        this.animation5 = animation5;
        this.animation6 = animation6;
        this.animation7 = animation7;
        this.animation8 = animation8;
        this.animation9 = animation9;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.toolbar = toolbar;
        // actionButton is the last argument, though it is declared second among the fields.
        this.actionButton = actionButton;
    }
}
