package app.ui;

import android.app.ProgressDialog;

import java.io.File;
import java.util.Objects;

import executors.ExecutorSource;
import imaging.ImageLoader;
import imaging.ImageRequest;
import imaging.ImageRequests;
import targets.BlockingTarget;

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
        ImageRequests requests = ImageLoader.forActivity(activity.activity);
        Objects.requireNonNull(requests);
        // Unlike TaskRunnable, this does not escape spaces, so the URL is passed to the loader
        // unchanged.
        ImageRequest request = requests.asType(File.class).apply(ImageRequests.downloadOnlyOptions);
        request.model = url;
        request.modelSet = true;
        FileFetchListener listener = new FileFetchListener(activity, progressDialog, fileName);
        // Clears any existing listeners, so FileFetchListener is the only one attached to this
        // request.
        request.listeners = null;
        request.addListener(listener);
        BlockingTarget target = new BlockingTarget<>();
        request.intoWithListener(target, target, request, ExecutorSource.directExecutor);
    }
}
