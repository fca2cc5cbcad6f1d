package app.ui;

import android.app.ProgressDialog;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;

/**
 * Receives a downloaded image file (off the UI thread), saves it under the given name and opens
 * the share chooser for it, then toasts the outcome on the UI thread.
 */
public final class FileDownloadListener implements RequestListener<File> {
    public final MediaDownloader activity;
    public final ProgressDialog progressDialog;
    public final String fileName;

    public FileDownloadListener(MediaDownloader activity, ProgressDialog progressDialog, String fileName) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.fileName = fileName;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        String message;
        try {
            AppUtils.saveAndShareImage(activity.context, AppUtils.readFileBytes(resource), fileName, "share");
            message = "Sharing image";
        } catch (IOException e) {
            message = "Download failed: " + e.getMessage();
        }
        activity.activity.runOnUiThread(new ToastRunnable(activity, message, progressDialog));
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        activity.activity.runOnUiThread(new ToastRunnable(activity, "Download failed: " + (e == null ? "" : e.getMessage()), progressDialog));
        return false;
    }
}
