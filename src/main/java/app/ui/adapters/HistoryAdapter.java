/*
 * This RecyclerView adapter works over a caller-supplied list of HistoryItem. Each row inflates
 * item_history and binds the item's title, its coin amount as text, and its date. The list is held
 * by reference and read on every count and bind, so the caller changes it and then notifies the
 * adapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeza.status991.R;

import java.util.List;

import models.HistoryItem;
import text.TextBuilder;

/**
 * Rows of the earning and redeem histories: title, coins and date.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * Kept as passed in; positions index straight into it, so it must not change without a notify
     * call.
     */
    public List<HistoryItem> items;
    public LayoutInflater inflater;
    public Context context;

    public HistoryAdapter(List<HistoryItem> items, Context context) {
        // Created once from the context so that every onCreateViewHolder reuses it.
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public final HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = inflater.inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        // TextBuilder builds the coin text, which setText then receives as a String.
        holder.coinView.setText(TextBuilder.of("").append(item.getCoin()).toString());
        holder.dateView.setText(item.getDate());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView coinView;
        public TextView dateView;

        /**
         * Each holder looks up its three text views once, so binding only has to set text.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.coinView = itemView.findViewById(R.id.coin);
            this.dateView = itemView.findViewById(R.id.date);
        }
    }
}
