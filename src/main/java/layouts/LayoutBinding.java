package layouts;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds a list fragment's layout (fragment_offer, fragment_pendingoffer): the root, the loading
 * animation "lottie" and the list "rv". The fragments look the views up themselves.
 */
public final class LayoutBinding {
    public final RelativeLayout root;
    public final LottieAnimationView loadingView;
    public final RecyclerView recyclerView;

    /**
     * Stores the three views as given, with no lookup or null check.
     */
    public LayoutBinding(RelativeLayout root, LottieAnimationView loadingView, RecyclerView recyclerView) {
        this.root = root;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }
}
