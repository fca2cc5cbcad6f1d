/*
 * Shows a list of CategoryItem entries as item_categories rows, each with the item's title and a
 * picture loaded by Glide. The constructor stores the list and context, and onCreateViewHolder and
 * onBindViewHolder read them later. Every row uses the single view type
 * CategoryViewHolder.VIEW_TYPE. Click handling is wired once, when each holder is created, so
 * binding only refreshes the text and the image.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;
import com.jalmeza.status991.utils.Const;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import models.CategoryItem;
import app.handlers.CategoryClickListener;
import app.ui.AppUtils;
import com.bumptech.glide.Glide;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied, so the adapter always reads the caller's list as it stands;
     * getItemCount and binding both index into it.
     */
    public List<CategoryItem> categories;
    public LayoutInflater inflater;
    public Context context;


    public CategoryAdapter(List<CategoryItem> modelCatList, Context context) {

        this.inflater = LayoutInflater.from(context);
        this.categories = modelCatList;
        this.context = context;
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_categories, parent, false);

        return new CategoryViewHolder(view);
        
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.titleView.setText(categories.get(position).getTitle());
        // The address is the decoded result of Const.getAU(), then "images/", then the item's
        // image name, joined with no other separator: an image named "a.png" gives the decoded
        // prefix followed by "images/a.png".
        String imgUrl = AppUtils.decodeBase64(Const.getAU()) + "images/" + categories.get(position).getImage();
        Glide.with(context).load(imgUrl).into(categoryViewHolder.imageView);
    }

    @Override
    public final int getItemViewType(int position) {
        return CategoryViewHolder.VIEW_TYPE;
    }


    @Override
    public final int getItemCount() {
        return categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the owning adapter to code that holds only this holder.
         */
        public final CategoryAdapter adapter = CategoryAdapter.this;
        public TextView titleView;
        public RoundedImageView imageView;


        public static final int VIEW_TYPE = 0;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(com.karumi.dexter.R.id.title);
            this.imageView = itemView.findViewById(R.id.imageview);


            // Registered once per holder rather than on every bind, so a recycled holder keeps
            // this listener across bindings; the listener receives this holder and the constant 9.
            itemView.setOnClickListener(new CategoryClickListener(this, 9));
        }
    }
}
