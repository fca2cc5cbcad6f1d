/*
 * Fills RewardHistoryFragment's list from the redeem-history reply. The loading animation is
 * hidden on every outcome, the list is shown only when the reply holds items, and a failure shows
 * the error text as a toast.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import text.TextBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.HistoryItem;

import java.util.List;

public final class RewardHistoryCallback
  implements Callback<List<HistoryItem>>
{
	public final RewardHistoryFragment fragment;

	@Override
	public void onFailure(final Call<List<HistoryItem>> call,final Throwable t)
	{

		// requireActivity throws if the fragment has been detached by the time the failure
		// arrives.
		Toast.makeText(this.fragment.requireActivity(), TextBuilder.of("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
		((LottieAnimationView)this.fragment.binding.second).setVisibility(View.GONE);
	}

	@Override
	public void onResponse(final Call<List<HistoryItem>> call, final Response<List<HistoryItem>> response)
	{
		((LottieAnimationView)this.fragment.binding.second).setVisibility(View.GONE);
		// The animation was hidden before this check, so an empty or failed reply still removes
		// it, while the list stays in its layout state.
		if (!response.isSuccessful() || response.body().size() <= 0)
			return;

		((RecyclerView)this.fragment.binding.third).setVisibility(View.VISIBLE);
		// items is the list the adapter was created with, so appending and notifying updates the
		// rows in place.
		this.fragment.items.addAll(response.body());
		this.fragment.adapter.notifyDataSetChanged();
	}

	public RewardHistoryCallback(final RewardHistoryFragment fragment) {
		this.fragment = fragment;
	}
}
