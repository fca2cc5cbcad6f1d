package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.activities.WallpaperDetailActivity;

import app.api.ApiConfig;
import app.ui.adapters.WallpaperAdapter;

/**
 * A click listener whose kind picks the action; the target is the screen, holder or fragment
 * that the action works on.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The type depends on kind: a WallpaperViewHolder for 9, a ScratchCardFragment for 6. Any
     * other pairing throws ClassCastException on click.
     */
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 9: {
                // A wallpaper of the grid: open it full size, from the URL the grid shows.
                WallpaperAdapter.WallpaperViewHolder holder = (WallpaperAdapter.WallpaperViewHolder) target;
                int position = holder.getAdapterPosition();
                // NO_POSITION while the holder is unbound or its item is being removed; the tap is
                // dropped rather than indexing -1.
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                holder.adapter.context.startActivity(new Intent(holder.adapter.context, WallpaperDetailActivity.class)
                        .putExtra("url", ApiConfig.WALLPAPER_BASE_URL + holder.adapter.wallpapers.get(position).getUrl()));
                break;
            }
            case 6: {
                // The scratch card's success result: close the result and the card.
                ScratchCardFragment fragment = (ScratchCardFragment) target;
                fragment.resultDialog.dismiss();
                fragment.dismiss();
                break;
            }
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
