/*
 * Shows message as a short toast on the downloader's activity and dismisses the progress dialog.
 * It then posts a follow-up to the main looper 1500 ms later. It must run on a thread with a
 * Looper, since Toast needs one.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final ProgressDialog dialog;
    public final MediaDownloader activity;
    public final String message;

    public ToastRunnable(MediaDownloader activity, String message, ProgressDialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Dialog progress = this.dialog;
        // Prefixing "" turns a null message into the text "null" rather than throwing.
        Toast.makeText(activity.activity, "" + this.message, Toast.LENGTH_SHORT).show();
        progress.dismiss();
        // The follow-up always goes to the main thread, whatever thread ran this, and starts 1500
        // ms after the dismiss.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.d_2(activity, 3), 1500);
    }
}
