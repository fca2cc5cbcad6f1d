package app.handlers;

import android.util.Log;
import android.view.View;

import com.jalmeza.status991.activities.MainActivity;

import java.util.List;

import models.CategoryItem;

public final class CategoryCallback2 implements db.d_2<List<CategoryItem>> {

    private final MainActivity activity;

    public CategoryCallback2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(db.b_2<List<CategoryItem>> call, db.z_2<List<CategoryItem>> response) {
        if (response.a() && response.b.size() != 0) {
            activity.binding.loadingView.setVisibility(View.GONE);
            activity.binding.categoryList.setVisibility(View.VISIBLE);
            activity.categoryItems.addAll(response.b);
            activity.categoryAdapter.d();
        }
    }

    @Override
    public void e(db.b_2<List<CategoryItem>> call, Throwable t) {
        Log.e("Cat_Adapter", "onFailure: cat Adapter : " + t.getMessage());
    }
}
