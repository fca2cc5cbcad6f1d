package app.ui;

import android.app.ProgressDialog;

/**
 * Receives a downloaded image file (off the UI thread), saves it under the given name and opens
 * the share chooser for it, then toasts the outcome on the UI thread.
 */
public final class FileDownloadListener extends FileFetchListener {
    /**
     * The same saving as FileFetchListener, but with the "share" action, so the chooser opens too.
     */
    public FileDownloadListener(MediaDownloader activity, ProgressDialog progressDialog, String fileName) {
        super(activity, progressDialog, fileName, "share", "Sharing image");
    }
}
