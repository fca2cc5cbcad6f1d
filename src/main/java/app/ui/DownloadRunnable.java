/*
 * Runnable that starts a Glide download-only request for url, tied to the MediaDownloader's
 * activity. The resulting cached File goes to a FileFetchListener, which also gets the progress
 * dialog and the target file name. The url is passed as it is, with no space escaping.
 */
package app.ui;

import android.app.ProgressDialog;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class DownloadRunnable implements Runnable {
    public final MediaDownloader activity;
    public final String url;
    public final ProgressDialog progressDialog;
    public final String fileName;

    public DownloadRunnable(MediaDownloader activity, String url, ProgressDialog progressDialog, String fileName) {
        this.activity = activity;
        this.url = url;
        this.progressDialog = progressDialog;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        RequestManager requests = Glide.with(activity.activity);
        Objects.requireNonNull(requests);
        // downloadOnly yields the raw file in Glide's cache instead of a decoded image.
        RequestBuilder<File> request = requests.downloadOnly().load(url);
        FileFetchListener listener = new FileFetchListener(activity, progressDialog, fileName);
        request.listener(listener);
        // The listener is called on Glide's worker thread.
        request.submit();
    }
}
