package app.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.errors.LoadException;
import app.listeners.ImageLoadListener;

/**
 * Hides a wallpaper row's progress overlay once its image finishes loading, whether the load
 * succeeds or fails.
 */
public final class ProgressHideListener implements ImageLoadListener<Drawable> {

    public final WallpaperAdapter.WallpaperViewHolder holder;

    public ProgressHideListener(WallpaperAdapter.WallpaperViewHolder holder) {
        this.holder = holder;
    }

    @Override
     public final boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        holder.progressLayout.setVisibility(View.GONE);
        return false;
    }

    @Override
     public final void onLoadFailed(LoadException error) {

        // Also hidden on failure, so the spinner never stays over a broken image.
        holder.progressLayout.setVisibility(View.GONE);
    }
}
