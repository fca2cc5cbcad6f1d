/*
 * Fragment that builds the reward history screen. It inflates the layout, binds the animation and
 * list into a TripleHolder, attaches a vertical list and adapter over a shared items list, and
 * enqueues the redeem-history request for the saved user id. RewardHistoryCallback then updates
 * the screen through these public fields, so binding, items and adapter must all be set before the
 * request is enqueued.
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
import app.ui2.TripleHolder;
import com.jalmeza.status991.R;
import network.ApiClient;
import network.ApiService;
import views.ViewFinder;

import java.util.ArrayList;

public class RewardHistoryFragment
  extends Fragment
{
	public Prefs prefs;
	public ArrayList items;
	public HistoryAdapter adapter;

	public TripleHolder binding;

	@Override
	public final View onCreateView(
			final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// The layout is inflated without a parent, so the container argument plays no part.
		final View view = getLayoutInflater().inflate(R.layout.fragment_rewardhistory,
				null, false);
		// id records which view is being looked up, so the thrown message can name it.
		int id = R.id.lottie;
		final LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(view, R.id.lottie);
		if (lottieView != null)
		{
			id = R.id.rv;
			final RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rv);
			if (recyclerView != null)
			{
				// The holder takes root, animation and list in that order, read back as first,
				// second and third.
				this.binding = new TripleHolder((RelativeLayout) view, lottieView, recyclerView);
				final FragmentActivity activity = requireActivity();
				this.prefs = new Prefs(activity);
				this.items = new ArrayList();
				final RecyclerView list = (RecyclerView)this.binding.third;
				list.setLayoutManager(new LinearLayoutManager(requireActivity()));
				// The adapter wraps the same items list that the callback appends to.
				this.adapter = new HistoryAdapter(this.items, requireActivity());
				((RecyclerView)this.binding.third).setAdapter(this.adapter);
				((ApiService) ApiClient.getInstance(this.requireActivity()).getService()).getRedeemHistory(this.prefs.getUid()).enqueue(new RewardHistoryCallback(this));
				// The holder's root is returned as the fragment's view.
				return (RelativeLayout)this.binding.first;
			}
		}
		// This is reached only when the animation or the list is missing from the layout.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
