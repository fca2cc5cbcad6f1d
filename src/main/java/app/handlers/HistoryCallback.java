/*
 * Retrofit callback for the history request that HistoryFragment starts. Every outcome hides the
 * fragment's loading animation. A successful, non-empty reply also shows the list, appends the
 * items to the fragment's shared list and notifies the adapter; a failure shows the error message
 * as a toast.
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

public final class HistoryCallback
  implements Callback<List<HistoryItem>>
{
	public final HistoryFragment fragment;

	@Override
	public void onFailure(final Call<List<HistoryItem>> call, final Throwable t) {

		// requireActivity throws if the fragment is no longer attached when the failure arrives.
		Toast.makeText(this.fragment.requireActivity(), TextBuilder.of("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
		((LottieAnimationView)this.fragment.binding.bitmapTranscoder).setVisibility(View.GONE);
	}

	@Override
	public void onResponse(final Call<List<HistoryItem>> call, final Response<List<HistoryItem>> response) {
		// On an unsuccessful or empty reply the animation is hidden, but the list keeps whatever
		// visibility the layout gave it.
		if (!response.isSuccessful() || response.body().size() <= 0) {
			((LottieAnimationView)this.fragment.binding.bitmapTranscoder).setVisibility(View.GONE);
			return;
		}
		((LottieAnimationView)this.fragment.binding.bitmapTranscoder).setVisibility(View.GONE);
		((RecyclerView)this.fragment.binding.gifTranscoder).setVisibility(View.VISIBLE);
		// items is the same list the adapter was built with, so appending and then notifying is
		// enough to show the new rows.
		this.fragment.items.addAll(response.body());
		this.fragment.adapter.notifyDataSetChanged();
	}

	public HistoryCallback(final HistoryFragment fragment) {
		this.fragment = fragment;
	}
}
