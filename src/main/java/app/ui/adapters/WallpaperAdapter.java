/*
 * Shows Wallpaper entries as item_wallpaper tiles loaded by Glide from
 * ApiConfig.WALLPAPER_BASE_URL plus each wallpaper's url, with a placeholder drawable while
 * loading. Each bind shows the holder's progress overlay and attaches a ProgressHideListener,
 * which hides the overlay when the load succeeds or fails. Taps are wired once per holder to an
 * ActionClickListener on the image view. All rows share one view type.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;

import java.util.List;

import app.api.ApiConfig;
import models.Wallpaper;
import app.handlers.ActionClickListener;
import app.ui.FavoritesDbHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class WallpaperAdapter extends RecyclerView.Adapter {

    public List<Wallpaper> wallpapers;
    public LayoutInflater inflater;
    public Context context;


    public WallpaperAdapter(List<Wallpaper> modelCatList, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.wallpapers = modelCatList;
        this.context = context;
        new FavoritesDbHelper(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapter, final int position) {
        final WallpaperViewHolder holder = (WallpaperViewHolder) adapter;

        // A wallpaper url of "w/1.jpg" loads WALLPAPER_BASE_URL + "w/1.jpg", with nothing added
        // between them.
        RequestBuilder<Drawable> load = Glide.with(holder.itemView.getContext()).load(ApiConfig.WALLPAPER_BASE_URL + wallpapers.get(position).getUrl()).placeholder(R.drawable.image_placeholder);
        // The progress overlay is shown again on every bind, since a recycled holder hid it.
        holder.progressLayout.setVisibility(View.VISIBLE);
        // Attached before into(), which is the call that starts the load.
        load.listener(new ProgressHideListener(holder));
        load.into(holder.imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = inflater.inflate(R.layout.item_wallpaper, viewGroup, false);
        return new WallpaperViewHolder(view);
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }


    @Override
    public final int getItemCount() {
        return wallpapers.size();
    }

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the owning adapter to code that holds only this holder.
         */
        public final WallpaperAdapter adapter = WallpaperAdapter.this;

        public ImageView imageView;
        public RelativeLayout progressLayout;

        public static final int VIEW_TYPE = 0;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            this.progressLayout = itemView.findViewById(R.id.layout_progress);
            this.imageView = itemView.findViewById(com.karumi.dexter.R.id.image);
            // The click target is the image view, not the whole row. The listener receives this
            // holder and the constant 9, once per holder.
            this.imageView.setOnClickListener(new ActionClickListener(this, 9));
        }
    }
}
