/*
 * Fills MainActivity's category list from the server. On a successful, non-empty reply it hides
 * the loading animation, reveals the category RecyclerView, appends the items and refreshes the
 * adapter. An empty or failed reply leaves the loading animation showing, and a transport failure
 * is only logged.
 */
package app.handlers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.util.Log;
import android.view.View;

import com.jalmeza.status991.activities.MainActivity;

import java.util.List;

import models.CategoryItem;

public final class MainCategoryCallback implements Callback<List<CategoryItem>> {

    private final MainActivity activity;

    public MainCategoryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<CategoryItem>> call, Response<List<CategoryItem>> response) {
        if (response.isSuccessful() && response.body().size() != 0) {
            activity.binding.loadingAnimation.setVisibility(View.GONE);
            activity.binding.rvCat.setVisibility(View.VISIBLE);
            // addAll appends rather than replaces the existing entries.
            activity.categoryLists.addAll(response.body());
            activity.categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<List<CategoryItem>> call, Throwable t) {
        Log.e("Cat_Adapter", "onFailure: cat Adapter : " + t.getMessage());
    }
}
