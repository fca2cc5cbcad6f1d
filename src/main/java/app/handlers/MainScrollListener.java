/*
 * Serves several callback roles in one class, casting target for each role. As a NestedScrollView
 * listener for MainActivity, it loads the next wallpaper page when the view reaches its bottom. As
 * a z5.d_2 it acts by kind: kind 1 stores a task's short link in App.referralLink and closes
 * ReferActivity's progress dialog, kind 3 passes an Intent to c8.g0_2.b, and other kinds cancel a
 * ScheduledFuture. Its b method calls through to the target's i field.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.jalmeza.status991.App;
import com.jalmeza.status991.activities.MainActivity;
import com.jalmeza.status991.activities.ReferActivity;

import java.util.concurrent.ScheduledFuture;

public final class MainScrollListener
        implements NestedScrollView.OnScrollChangeListener,
        z5.d_2, q4.b_2.a_2 {
    private final int kind;

    private final Object target;

    public MainScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final MainActivity activity = (MainActivity) target;
        // The bottom is reached when scrollY equals the child's height minus the viewport height;
        // for example, a 3000px child in a 1200px view hits it at scrollY 1800.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            // page rises on each bottom hit before the check, so once it reaches 20 no further
            // loads run, whether or not hasMore is set.
            activity.page++;
            if (activity.page < 20) {
                if (activity.hasMore) {
                    activity.binding.emptyAnimation.setVisibility(View.VISIBLE);
                    Toast.makeText(activity.activity, "loading....", Toast.LENGTH_SHORT).show();
                    activity.pageCount++;
                    activity.loadWallpapers();
                }
            }
        }
    }

    @Override
    public void c(z5.i_2 task) {
        switch (kind) {
            case 1:
                ReferActivity activity = (ReferActivity) target;
                if (task.n()) {
                    Uri shortLink = ((m7.d_2) task.j()).j();
                    Uri flowchartLink = ((m7.d_2) task.j()).t();
                    Log.e("main ", "short link " + shortLink.toString());
                    Log.e("main ", "flowchartLink link " + flowchartLink);
                    App.referralLink = String.valueOf(shortLink);
                    activity.progressDialog.dismiss();
                } else {
                    Toast.makeText(activity.activity, "Internal Error", Toast.LENGTH_SHORT).show();
                    activity.progressDialog.dismiss();
                    Log.e("main", " error " + task.i());
                }
                break;
            case 3:
                c8.g0_2.b((Intent) target);
                break;
            default:
                ((ScheduledFuture) target).cancel(false);
        }
    }

    @Override
    public Object b() {
        ((o4.o_2) target).i.h();
        return null;
    }
}
