/*
 * Holds a scratch card screen's views: the FrameLayout root, a prize text, a button and the
 * ScratchCard view.
 */
package app.ui2;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalmeza.status991.utils.ScratchCard;

import org.jetbrains.annotations.NotNull;

public final class ScratchCardBinding {

    @NotNull
    public final FrameLayout rootView;

    @NotNull
    public final TextView prizeText;

    @NotNull
    public final Button scratchButton;

    @NotNull
    public final ScratchCard scratchCard;

    /**
     * The button comes before the prize text in the arguments, the reverse of the field order.
     * Their types differ, so swapping them does not compile.
     */
    public ScratchCardBinding(@NotNull FrameLayout rootView,
            @NotNull Button scratchButton,
            @NotNull TextView prizeText,
            @NotNull ScratchCard scratchCard) {
        this.rootView = rootView;
        this.scratchButton = scratchButton;
        this.prizeText = prizeText;
        this.scratchCard = scratchCard;
    }
}
