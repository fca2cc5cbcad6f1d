// Working stand-in for the image-slider library's SliderViewAdapter (not served here). A subclass
// gives the page count and creates and binds one holder per page; p() is notifyDataSetChanged: it
// refreshes the SliderView the adapter is attached to, and does nothing before that.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    private Pages pages;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    public final void p() {
        if (pages != null) {
            pages.notifyDataSetChanged();
        }
    }

    final PagerAdapter attach() {
        if (pages == null) {
            pages = new Pages();
        }
        return pages;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** The pager's view of this adapter: one page per holder, rebuilt on every refresh. */
    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return SliderViewAdapter.this.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            VH holder = onCreateViewHolder(container);
            onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder.itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
