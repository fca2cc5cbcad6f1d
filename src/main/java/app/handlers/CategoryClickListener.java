package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.activities.WallpaperActivity;

import app.ui.adapters.CategoryAdapter;
import models.CategoryItem;

/**
 * A click listener whose kind picks the action; the target is the screen, holder or fragment
 * that the action works on.
 */
public final class CategoryClickListener implements View.OnClickListener {
    /**
     * A CategoryViewHolder for kind 9, a ScratchCardFragment for kind 5. Any other pairing throws
     * ClassCastException on click.
     */
    public final Object target;
    public final int kind;

    public CategoryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 9: {
                // A category row (grid or strip): open that category's wallpapers.
                CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) target;
                int position = holder.getAdapterPosition();
                // During layout changes the holder has no position; the tap is ignored rather than
                // reading index -1.
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                CategoryItem item = holder.adapter.categories.get(position);
                // The category travels as the "id" and "title" extras.
                holder.adapter.context.startActivity(new Intent(holder.adapter.context, WallpaperActivity.class)
                        .putExtra("id", item.getId())
                        .putExtra("title", item.getTitle()));
                break;
            }
            case 5: {
                // The scratch card's "oops" result: close the result, keep the card.
                ScratchCardFragment fragment = (ScratchCardFragment) target;
                fragment.resultDialog.dismiss();
                break;
            }
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
