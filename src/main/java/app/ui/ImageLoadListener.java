/*
 * Glide delivers a Drawable to this target to end a wallpaper request. When the image arrives,
 * toBitmap turns it into a Bitmap and passes it to the overridable setWallpaper; the progress
 * dialog is then dismissed and a done or failed toast is shown. A load failure dismisses the
 * dialog with the failed toast. Unlike FileFetchListener, it toasts directly, since CustomTarget
 * callbacks arrive on the main thread.
 */
package app.ui;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalmeza.status991.R;

import java.io.IOException;

/**
 * Below API 24: sets the loaded image as the wallpaper, then dismisses the dialog and toasts.
 * Subclasses choose how the bitmap is set.
 */
public class ImageLoadListener extends CustomTarget<Drawable> {
    public final MediaDownloader activity;
    public final ProgressDialog progressDialog;
    /**
     * Stored for subclasses; nothing in this class reads it.
     */
    public final View view;

    public ImageLoadListener(MediaDownloader activity, ProgressDialog progressDialog, View view) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Starts as success; only an IOException from setWallpaper switches it to the failure
        // string.
        int message = R.string.wallpaper_set_done;
        try {
            setWallpaper(toBitmap(resource));
        } catch (IOException e) {
            message = R.string.wallpaper_set_failed;
        }
        // The dialog is dismissed only after setWallpaper returns, so it stays up while the bitmap
        // is applied.
        progressDialog.dismiss();
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        progressDialog.dismiss();
        Toast.makeText(activity.context, R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing to release: the bitmap is handed off inside onResourceReady and no reference to it
     * is kept.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    /** Sets the bitmap as the wallpaper of every screen. */
    protected void setWallpaper(Bitmap bitmap) throws IOException {
        WallpaperManager.getInstance(activity.context).setBitmap(bitmap);
    }

    /** The drawable's bitmap, or the drawable drawn into a new bitmap of its size. */
    private static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable that holds a bitmap is used as is, without drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so Math.max keeps each side at least 1
        // pixel; a plain color drawable, for example, becomes a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into its previous bounds, which
        // may be empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
