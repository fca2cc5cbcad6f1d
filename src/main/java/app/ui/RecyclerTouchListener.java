/*
 * Turns touches on a RecyclerView into item taps and long presses with a GestureDetector.
 * onInterceptTouchEvent passes events over a child to the detector. When the detector reports a
 * finished single tap, the callback gets the adapter position of the child under the finger. Long
 * presses come through onLongPress and call onItemLongClick with no position. The listener never
 * intercepts, so scrolling and the children still get every event.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public OnItemClickListener callback;

    public interface OnItemClickListener {
        /**
         * The position may be -1 when the touched row has no holder or is waiting for layout.
         */
        void onItemClick(int pos);

        void onItemLongClick();
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, final OnItemClickListener callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true only on tap-up makes onTouchEvent true only for the up event of a
                // single tap, so each tap fires one click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // Reads the field at press time, so replacing callback later takes effect.
                    OnItemClickListener listener = RecyclerTouchListener.this.callback;
                    if (listener != null) {
                        Objects.requireNonNull(recyclerView);
                        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(child);
                        if (childViewHolder != null) {
                            childViewHolder.getAdapterPosition();
                        }
                        listener.onItemLongClick();
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // The child and callback checks come first, so the detector only sees events over a row
        // while a callback is set.
        if (childView != null && callback != null && gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder childViewHolder = rv.getChildViewHolder(childView);
            int adapterPosition = -1;
            if (childViewHolder != null) {
                adapterPosition = childViewHolder.getAdapterPosition();
            }
            callback.onItemClick(adapterPosition);
        }
        // Returning false leaves the event stream with the RecyclerView, so it keeps scrolling and
        // dispatching to children.
        return false;
    }

    /**
     * Never called, because this listener never intercepts.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
