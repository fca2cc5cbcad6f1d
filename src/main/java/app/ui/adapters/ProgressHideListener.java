/*
 * Glide request listener that hides a wallpaper row's progress overlay once the image has loaded
 * or has failed to load. Both callbacks return false, so Glide still sets the loaded image, or
 * handles the failure, on the target itself.
 */
package app.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ProgressHideListener implements RequestListener<Drawable> {

    public final WallpaperAdapter.WallpaperViewHolder holder;

    public ProgressHideListener(WallpaperAdapter.WallpaperViewHolder holder) {
        this.holder = holder;
    }

    @Override
     public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        holder.progressLayout.setVisibility(View.GONE);
        return false;
    }

    @Override
     public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {

        holder.progressLayout.setVisibility(View.GONE);
        return false;
    }
}
