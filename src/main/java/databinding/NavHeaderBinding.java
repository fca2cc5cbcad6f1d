/*
 * Looks up five required CardViews in a drawer header view and holds them together with the root,
 * cast to LinearLayout. bind checks them one by one and stops at the first absent view, throwing
 * an exception that carries that view's resource name.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.jalmeza.status991.R;

import views.ViewFinder;

/**
 * Binds nav_header_main: the drawer header's shortcut cards.
 */
public final class NavHeaderBinding {
    /**
     * The view passed to bind; the cards are found among its children.
     */
    public final LinearLayout root;
    public final CardView cvCat;
    public final CardView cvPrivacy;
    public final CardView cvRate;
    public final CardView cvShare;
    public final CardView cvTelegram;

    private NavHeaderBinding(LinearLayout root, CardView cvCat, CardView cvPrivacy, CardView cvRate,
            CardView cvShare, CardView cvTelegram) {
        this.root = root;
        this.cvCat = cvCat;
        this.cvPrivacy = cvPrivacy;
        this.cvRate = cvRate;
        this.cvShare = cvShare;
        this.cvTelegram = cvTelegram;
    }

    public static NavHeaderBinding bind(View rootView) {
        // id always holds the id last looked up, so the exception below names the first view that
        // was not found.
        int id = R.id.cvCat;
        CardView cvCat = (CardView) ViewFinder.findChildViewById(rootView, id);
        if (cvCat != null) {
            id = R.id.cvPrivacy;
            CardView cvPrivacy = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (cvPrivacy != null) {
                id = R.id.cvRate;
                CardView cvRate = (CardView) ViewFinder.findChildViewById(rootView, id);
                if (cvRate != null) {
                    id = R.id.cvShare;
                    CardView cvShare = (CardView) ViewFinder.findChildViewById(rootView, id);
                    if (cvShare != null) {
                        id = R.id.cvTelegram;
                        CardView cvTelegram = (CardView) ViewFinder.findChildViewById(rootView, id);
                        if (cvTelegram != null) {
                            // The root is cast, so a root that is not a LinearLayout throws
                            // ClassCastException instead.
                            return new NavHeaderBinding((LinearLayout) rootView, cvCat, cvPrivacy, cvRate, cvShare, cvTelegram);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
