/*
 * Fragment that inflates the history layout and binds its animation and list views into a holder.
 * It sets up a vertical list with an adapter over a shared item list, then requests the history
 * for the saved user id. HistoryCallback later fills items and toggles the views through these
 * public fields, so binding, items and adapter must all be set before the request is enqueued.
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

import app.ui.Prefs;
import app.ui.adapters.HistoryAdapter;
import app.ui2.DrawableTranscoder;
import com.jalmeza.status991.R;
import network.ApiClient;
import network.ApiService;
import views.ViewFinder;

import java.util.ArrayList;

public class HistoryFragment
		extends Fragment
{
	public Prefs prefs;
	public ArrayList items;
	public HistoryAdapter adapter;
	public DrawableTranscoder binding;

	@Override
	public final View onCreateView(
			final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The layout is inflated without a parent, so the container and inflater passed in are not
		// used.
		final View v = getLayoutInflater().inflate(R.layout.fragment_history,
				null, false);
		// id tracks which lookup is in progress, so the exception can name the view that was
		// missing.
		int id = R.id.lottie;
		final LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(v, R.id.lottie);
		if (lottieView != null) {
			id = R.id.rv;
			final RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(v, R.id.rv);
			if (recyclerView != null) {
				// The holder takes root, animation and list in that order; the callback reads the
				// animation back as bitmapTranscoder and the list as gifTranscoder.
				this.binding = new DrawableTranscoder((RelativeLayout) v, lottieView, recyclerView);
				final FragmentActivity activity = HistoryFragment.this.requireActivity();
				this.prefs = new Prefs(activity);
				this.items = new ArrayList();
				final RecyclerView list = (RecyclerView)this.binding.gifTranscoder;
				list.setLayoutManager(new LinearLayoutManager(requireActivity()));
				this.adapter = new HistoryAdapter(this.items, this.requireActivity());
				((RecyclerView)this.binding.gifTranscoder).setAdapter(this.adapter);
				((ApiService)ApiClient.getInstance(this.requireActivity()).getService()).getHistory(this.prefs.getUid()).enqueue(new HistoryCallback(HistoryFragment.this));
				// The holder's root, bitmapPool, becomes the fragment's view.
				return (RelativeLayout)this.binding.bitmapPool;
			}
		}
		// This is reached only when either view is absent, and the message gives the resource name
		// of the first one not found.
		throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
	}

	@Override
	public final void onResume() {
		// Nothing is reloaded on resume; the list is requested only when the view is created.
		super.onResume();
	}
}
