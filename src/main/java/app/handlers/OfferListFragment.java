/*
 * Shows a list of offers beneath a loading animation. onCreateView inflates the layout, wraps the
 * root, the animation and the RecyclerView in a LayoutBinding, and builds the adapter over a new
 * items list. onResume then asks the API for the offers with the saved auth token, and
 * OfferListCallback later replaces the contents of that same list. onResume relies on session
 * being set, which the Android lifecycle ensures by calling onCreateView first.
 */
package app.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmeza.status991.R;

import java.util.ArrayList;

import app.ui.Prefs;
import app.ui.adapters.OfferAdapter;
import layouts.LayoutBinding;
import network.ApiClient;
import network.ApiService;
import views.ViewFinder;

/**
 * Fragment that lists offers. They are fetched in onResume() and delivered through OfferListCallback into
 * items.
 */
public class OfferListFragment extends Fragment {
    /**
     * Raw list created in onCreateView and shared with the adapter; OfferListCallback clears and
     * refills it.
     */
    public ArrayList items;
    public LayoutBinding binding;
    public Prefs session;
    public OfferAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflater and parent passed in are ignored, and the layout is inflated without being
        // attached.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_offer, null, false);
        // i always holds the id being looked up, so the exception below names the view that was
        // missing.
        int i = R.id.lottie;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(inflate, i);
        if (lottieAnimationView != null) {
            i = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, i);
            if (recyclerView != null) {
                binding = new LayoutBinding((RelativeLayout) inflate, lottieAnimationView, recyclerView);
                session = new Prefs(requireActivity());
                items = new ArrayList();
                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireActivity()));
                ArrayList arrayList = items;
                FragmentActivity k = requireActivity();
                OfferAdapter offerAdapter = new OfferAdapter(arrayList, k);
                adapter = offerAdapter;
                ((RecyclerView) binding.recyclerView).setAdapter(offerAdapter);
                return (RelativeLayout) binding.root;
            }
        }
        // Reached only when the layout lacks the animation or the list view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        ((ApiService) ApiClient.getInstance(requireActivity()).getService()).getOffers(session.getAuthToken()).enqueue(new OfferListCallback(this));
        super.onResume();
    }

}
