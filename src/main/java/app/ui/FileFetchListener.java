/*
 * Glide hands this listener a downloaded File. On success it reads the file's bytes and passes
 * them to AppUtils.saveAndShareImage with the stored name and action. On success or failure it
 * posts a ToastRunnable to the MediaDownloader's activity, carrying the message and the progress
 * dialog. Each constructor fixes the action and done-message pair: the public one only saves, and
 * FileDownloadListener passes the share pair.
 */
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
 * Receives a downloaded image file (off the UI thread) and saves it under the given name, then
 * toasts the outcome on the UI thread.
 */
public class FileFetchListener implements RequestListener<File> {
    /**
     * The screen whose activity runs the toast and whose context is given to saveAndShareImage.
     */
    public final MediaDownloader activity;
    public final ProgressDialog progressDialog;
    public final String fileName;
    private final String action;
    private final String doneMessage;

    public FileFetchListener(MediaDownloader activity, ProgressDialog progressDialog, String fileName) {
        // The defaults for plain saving; subclasses pass their own pair through the protected
        // constructor.
        this(activity, progressDialog, fileName, "download", "Image saved");
    }

    /** The action is saveAndShareImage's: "download" only saves, "share" also opens the chooser. */
    protected FileFetchListener(MediaDownloader activity, ProgressDialog progressDialog, String fileName, String action, String doneMessage) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.fileName = fileName;
        this.action = action;
        this.doneMessage = doneMessage;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        String message;
        // Only an IOException from reading or saving turns the message into a failure; any other
        // exception leaves the callback.
        try {
            AppUtils.saveAndShareImage(activity.context, AppUtils.readFileBytes(resource), fileName, action);
            message = doneMessage;
        } catch (IOException e) {
            message = "Download failed: " + e.getMessage();
        }
        // The toast must be posted because this callback runs off the UI thread; the ToastRunnable
        // gets the dialog along with the message.
        activity.activity.runOnUiThread(new ToastRunnable(activity, message, progressDialog));
        // Returning false lets Glide go on to deliver the file to its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        // A null exception leaves only the prefix, "Download failed: ".
        activity.activity.runOnUiThread(new ToastRunnable(activity, "Download failed: " + (e == null ? "" : e.getMessage()), progressDialog));
        return false;
    }
}
