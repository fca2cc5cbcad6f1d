/*
 * Shows one wallpaper full size, loaded by Glide from the "url" extra, and wires its set, download
 * and share buttons. Share checks the storage permission when tapped, shows the shared progress
 * dialog and, 2.5 seconds later on the main thread, runs a TaskRunnable with the helper, url,
 * dialog and file name. For setting, dialogOptionSetWallpaper keeps the picked label in
 * selectedOption, and wallpaperFlags maps that label to WallpaperManager flags. WallpaperTarget
 * passes those flags to setBitmap once the image has loaded. The storage permission is asked for
 * on every onCreate through Dexter.
 */
package com.jalmeza.status991.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jalmeza.status991.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ornach.richtext.RichText;

import java.io.IOException;

import app.handlers.MultiClickListener;
import app.handlers.SwitchClickListener;
import app.handlers.WallpaperChoiceListener;
import app.handlers.WallpaperDismissListener;
import app.handlers.WallpaperRewardClickListener;
import app.ui.AppUtils;
import app.ui.ImageLoadListener;
import app.ui.TaskRunnable;
import app.ui.WallpaperHelper;

/**
 * One wallpaper full size (extra "url"): set it as the wallpaper (SwitchClickListener kind 7),
 * download it (MultiClickListener kind 9) or share it (TaskRunnable kind 0). Saving needs the
 * storage permission, asked through Dexter.
 */
public class WallpaperDetailActivity extends AppCompatActivity {
    public Activity context;
    /**
     * Taken from the "url" extra; a missing extra leaves it null, and that null is passed on to
     * Glide, the file name helper and the share task.
     */
    public String imageUrl;
    /**
     * Derived from imageUrl by AppUtils.fileNameFromPath; shown as the toolbar title and handed to
     * the share task.
     */
    public String imageName;
    public WallpaperManager wallpaperManager;
    public WallpaperHelper wallpaperHelper;
    // One dialog under two names: the option dialog's buttons dismiss or reuse the one that the
    // set button showed.
    public ProgressDialog progressDialog;
    public ProgressDialog dialog;
    /**
     * Label of the option last picked in the choice dialog. wallpaperFlags compares it against the
     * string resources by text, so it has to hold one of those exact strings.
     */
    public String selectedOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_detail);
        context = this;
        imageUrl = getIntent().getStringExtra("url");
        imageName = AppUtils.fileNameFromPath(imageUrl);
        wallpaperManager = WallpaperManager.getInstance(this);
        wallpaperHelper = new WallpaperHelper(this);
        progressDialog = dialog = new ProgressDialog(this);

        AppUtils.loadBanner(this, (RelativeLayout) findViewById(R.id.ad));
        View tool = findViewById(R.id.tool);
        ((RichText) tool.findViewById(R.id.title)).setText(imageName);
        ((CardView) tool.findViewById(R.id.back)).setOnClickListener(view -> finish());

        // The placeholder drawable shows until Glide has the image, and Glide.with(this) ties the
        // request to this activity's lifecycle.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.image_placeholder).into((ImageView) findViewById(R.id.image));

        findViewById(R.id.set).setOnClickListener(new SwitchClickListener(this, 7));
        findViewById(R.id.download).setOnClickListener(new MultiClickListener(this, 9));
        findViewById(R.id.share).setOnClickListener(view -> {
            // The permission is checked on each tap, so a grant made later takes effect without
            // reopening the screen.
            if (!isPermissionGranted()) {
                Toast.makeText(context, "Permission not Granted", Toast.LENGTH_SHORT).show();
                return;
            }
            progressDialog.setMessage(getString(R.string.msg_preparing_wallpaper));
            // Not cancelable, so the user cannot dismiss it while the delayed task is pending.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Posted to the main looper, so the task runs on the UI thread 2500 ms after the tap,
            // with the dialog already showing.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(wallpaperHelper, imageUrl, progressDialog, imageName), 2500);
        });

        // Requests the storage permission each time the screen is created. A grant needs no action
        // here, because the share button checks the permission itself when tapped.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial only shows a toast; the screen stays usable, but share refuses
                        // until the permission is granted.
                        Toast.makeText(context, "Permission not Granted", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system prompt without showing any explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks where to set the wallpaper (home, lock, both) or offers the rewards screen instead;
     * OK goes on in WallpaperRewardClickListener, Cancel closes the loading dialog.
     */
    public void dialogOptionSetWallpaper(View view) {
        // Order matters: index 0 is pre-checked below and selectedOption is seeded with it.
        String[] choices = {
                getString(R.string.wallpaper_home_screen),
                getString(R.string.wallpaper_lock_screen),
                getString(R.string.wallpaper_both_screens),
                getString(R.string.go_to_reward)};
        // Matches the pre-checked item, so pressing OK without touching the list means home screen
        // only.
        selectedOption = choices[0];
        new AlertDialog.Builder(this)
                .setTitle(R.string.wallpaper_set_title)
                .setSingleChoiceItems(choices, 0, new WallpaperChoiceListener(this, choices))
                .setPositiveButton(R.string.wallpaper_ok, new WallpaperRewardClickListener(this, view))
                .setNegativeButton(R.string.wallpaper_cancel, new WallpaperDismissListener(this))
                .setCancelable(false)
                .show();
    }

    /** Which wallpapers the chosen option sets: home, lock or both. */
    public int wallpaperFlags() {
        // Compares by text, not by index. Any other value falls through to both screens, including
        // the both and reward labels or null. For example, the lock label gives FLAG_LOCK (2),
        // while the both label gives FLAG_SYSTEM | FLAG_LOCK = 1 | 2 = 3.
        if (getString(R.string.wallpaper_home_screen).equals(selectedOption)) {
            return WallpaperManager.FLAG_SYSTEM;
        }
        if (getString(R.string.wallpaper_lock_screen).equals(selectedOption)) {
            return WallpaperManager.FLAG_LOCK;
        }
        return WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
    }

    /** Sets the loaded image as the wallpaper of the chosen screens (API 24 and above). */
    public static final class WallpaperTarget extends ImageLoadListener {
        public final WallpaperDetailActivity activity;

        public WallpaperTarget(WallpaperDetailActivity activity, View view) {
            // activity.dialog is the same ProgressDialog as progressDialog, so the image loader
            // works with the dialog that the set flow shows.
            super(activity.wallpaperHelper, activity.dialog, view);
            this.activity = activity;
        }

        @Override
        protected void setWallpaper(Bitmap bitmap) throws IOException {
            // A null crop hint uses the whole bitmap, true allows the wallpaper to be backed up,
            // and the flags pick home, lock or both. An IOException propagates to the caller in
            // ImageLoadListener.
            activity.wallpaperManager.setBitmap(bitmap, null, true, activity.wallpaperFlags());
        }
    }
}
