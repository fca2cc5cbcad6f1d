// Stand-in for the app's R8 lambda group androidx.activity.g_2, whose only used case (4) fetched
// the Play services advertising id (not served here) for an offer row. Here the id is a UUID made
// once per install and kept in SharedPreferences (file "ads", key "advertising_id"). It runs on a
// background thread (AsyncTask.execute), touches no view and catches its own failures.
package androidx.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

import app.ui.adapters.OfferAdapter;

public final class g_2 implements Runnable {
    private final Object obj;
    private final int kind;

    public g_2(Object obj, int kind) {
        this.obj = obj;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4) {
            throw new IllegalArgumentException("unused kind " + kind);
        }
        OfferAdapter.DetailedOfferViewHolder holder = (OfferAdapter.DetailedOfferViewHolder) obj;
        try {
            holder.adapter.advertisingId = advertisingId(holder.adapter.context);
        } catch (RuntimeException e) {
            Log.w("g_2", "advertising id unavailable", e);
        }
    }

    private static synchronized String advertisingId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
        String id = prefs.getString("advertising_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("advertising_id", id).commit();
        }
        return id;
    }
}
