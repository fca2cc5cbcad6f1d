/*
 * Runnable that loads url through Glide into an ImageLoadListener target, which gets the
 * downloader, the progress dialog and the view.
 */
package app.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.bumptech.glide.Glide;

public final class LoadImageRunnable implements Runnable {
    public final MediaDownloader activity;
    public final String url;
    public final ProgressDialog progressDialog;
    public final View imageView;

    public LoadImageRunnable(MediaDownloader activity, String url, ProgressDialog progressDialog, View imageView) {
        this.activity = activity;
        this.url = url;
        this.progressDialog = progressDialog;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Only spaces are escaped, so "a b.jpg" becomes "a%20b.jpg" and other characters pass
        // through unchanged.
        Glide.with(activity.activity).load(url.replace(" ", "%20")).into(new ImageLoadListener(activity, progressDialog, imageView));
    }
}
