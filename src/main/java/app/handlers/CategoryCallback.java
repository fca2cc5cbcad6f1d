/*
 * Retrofit callback that fills a CategoryActivity's category list from a network reply. On a
 * successful, non-empty reply it hides the loading animation, shows the list, appends the items
 * and tells the adapter to redraw; an unsuccessful or empty reply only shows a short toast.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import text.TextBuilder;
import com.airbnb.lottie.LottieAnimationView;
import com.jalmeza.status991.activities.CategoryActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.CategoryItem;

import java.util.List;

public final class CategoryCallback
  implements Callback<List<CategoryItem>>
{
	public final CategoryActivity activity;

	@Override
	public void onFailure(final Call<List<CategoryItem>> call, final Throwable t)
	{
		// A failure is only logged, so the loading animation stays visible and the user sees no
		// message.
		Log.e("Cat_Adapter", 
				TextBuilder.of("onFailure: cat Adapter : ").append(t.getMessage()).toString());

	}

	@Override
	public void onResponse(final Call<List<CategoryItem>> call, final Response<List<CategoryItem>> response) {
		// Because || short-circuits, the size is checked only on a successful reply; either case
		// leaves the loading view showing.
		if (!response.isSuccessful() || response.body().size() == 0) {
			Toast.makeText(this.activity.context, (CharSequence)"No Data Found", Toast.LENGTH_SHORT).show();
			return;
		}
		((LottieAnimationView)this.activity.binding.loadingView).setVisibility(View.GONE);
		((RecyclerView)this.activity.binding.recyclerView).setVisibility(View.VISIBLE);
		// Items are appended rather than replaced, so a repeated call adds its items after those
		// already in the list.
		this.activity.categoryList.addAll(response.body());
		this.activity.adapter.notifyDataSetChanged();
	}

	public CategoryCallback(final CategoryActivity activity) {
		this.activity = activity;
	}
}
