/*
 * Static helpers used across screens. They build styled AlertDialogs, load banner and interstitial
 * ads through the ads SDK, read files, save an image and offer it through a chooser, and build
 * request payloads. Every request encoder follows the same path. It fills a JSONObject and adds a
 * "date" key made by buildDateKey from a fresh currentTimestamp and some of its arguments. It then
 * Base64-encodes the JSON text and passes that to PayloadEncoder.encodePayload. The public static
 * fields are mutable state shared by the whole process, and authToken is computed once when the
 * class is initialised.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.jalmeza.status991.App;
import com.jalmeza.status991.R;
import com.jalmeza.status991.utils.Const;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import binding.DialogBinding;
import androidx.core.content.ContextCompat;
import org.json.JSONException;
import org.json.JSONObject;
import text.TextBuilder;
import util.PayloadEncoder;

public final class AppUtils {
    /**
     * Decoded once, on first use of the class, so a later change to what Const.getAU() returns is
     * not seen here. Android's Base64.decode throws IllegalArgumentException on malformed input,
     * and here that would abort class initialisation.
     */
    public static String authToken = decodeBase64(Const.getAU());
    public static int counter = 0;
    public static boolean interstitialLoaded = false;
    public static boolean bannerLoaded = false;

    /**
     * Wraps the binding's root in a dialog, and that root must be a RelativeLayout or the cast
     * throws ClassCastException. Neither the back button nor an outside tap closes the dialog, so
     * the caller must call dismiss itself.
     */
    public static AlertDialog createRewardDialog(Context context, DialogBinding dialogBinding) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        RelativeLayout view = (RelativeLayout) dialogBinding.root;
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The window background comes from a color resource and the style sets the show and hide
        // animations. Both need the window, which exists once create() has run.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transprent);
        dialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
        // Two separate switches: the first blocks outside taps and the second blocks the back
        // button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The flag is added to the same window just before the navigation bar color is set.
            // Both steps are skipped together when there is no window.
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(ContextCompat.getColor(context, R.color.colorOnPrimary));
        }
        return dialog;
    }

    /**
     * Inflates a new binding on each call, so every dialog gets its own views and no view is
     * attached to two windows.
     */
    public static AlertDialog createRewardDialog(Context context) {
        return createRewardDialog(context, DialogBinding.inflate(LayoutInflater.from(context)));
    }

    /**
     * Reads the whole file into one array sized by file.length(). A Java array is indexed by int,
     * so lengths above Integer.MAX_VALUE are refused. An empty file skips the loop and yields an
     * empty array.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        long length = file.length();
        if (length > 2147483647L) {
            throw new IOException("File is too large!");
        }

        int intLength = (int) length;
        byte[] data = new byte[intLength];
        int offset = 0;
        InputStream is = new FileInputStream(file);
        // A single read may return fewer bytes than asked, so the loop keeps going until the array
        // is full. A 10-byte file read as 6 and then 4 bytes ends with offset 10. A read of -1
        // means the stream ended early.
        while (offset < data.length) {
            try {
                int read = is.read(data, offset, data.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            } catch (Throwable th) {
                // Closes the stream before rethrowing so a failed read does not leak the file
                // descriptor.
                is.close();
                throw th;
            }
        }
        is.close();
        // Succeeds only when every expected byte arrived. A file that shrank after length() was
        // taken leaves offset short and reaches the exception, and bytes added after that call are
        // never read.
        if (offset >= data.length) {
            return data;
        }
        throw new IOException(TextBuilder.of("Could not completely read file ").append(file.getName()).toString());

    }

    // Joins the parts with the current day of month and Base64-encodes the result
    public static String buildDateKey(String uid, String second, String third, String fourth) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. The day uses the
        // default time zone, so uid "u1" with parts "a", "b" and "c" on the 7th gives
        // "u1_07_a_b_c" before encoding.
        SimpleDateFormat ft = new SimpleDateFormat("dd");
        return encodeBase64(TextBuilder.of(uid).append("_")
                .append(ft.format(Calendar.getInstance().getTime()))
                .append("_")
                .append(second)
                .append("_")
                .append(third)
                .append("_")
                .append(fourth)
                .toString());

    }

    /**
     * Does nothing when no banner id is configured. The AdView is added to the layout before
     * loading. The layout's visibility is left as it is until the load ends, then hidden on error
     * or shown on success.
     */
    public static void loadBanner(Activity activity, RelativeLayout layout) {
        if (App.config.getBannerId() != null) {
            AdView adView = new AdView(activity, App.config.getBannerId(), AdSize.BANNER_HEIGHT_50);
            layout.addView(adView);
            adView.loadAd(
                    adView.buildLoadAdConfig()
                            .withAdListener(new AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    layout.setVisibility(View.GONE);

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    layout.setVisibility(View.VISIBLE);
                                }

                                // Clicks and impressions need no handling, but the interface
                                // requires these methods.
                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            })
                            .build());
        }
    }

    /**
     * Same styling as the reward dialog, with layout_alert as its content. Here only outside taps
     * are blocked, and the back button still cancels.
     */
    public static AlertDialog createAlertDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with no parent because setView makes the dialog its parent.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_alert, null);
        builder.setView(layout);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transprent);
        dialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(ContextCompat.getColor(context, R.color.colorOnPrimary));
        }
        return dialog;
    }

    /**
     * Returns the text after the last '/'. "a/b/c.jpg" gives "c.jpg", a path with no '/' comes
     * back whole because lastIndexOf gives -1 and substring(0) follows, and a trailing '/' gives
     * "".
     */
    public static String fileNameFromPath(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Key mapping: "type" holds coin, "coin" holds point, "uid" holds uid and "taskType" holds
     * type. The date key joins uid, a fresh timestamp, coin and date in that order. JSONException
     * comes from JSONObject.put and is passed on to the caller.
     */
    public static String encodeRedeemRequest(String coin, String point, String uid, String type, String date) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", coin);
        jsonObject.put("coin", point);
        jsonObject.put("uid", uid);
        jsonObject.put("taskType", type);
        jsonObject.put("date", buildDateKey(uid, currentTimestamp(), coin, date));
        return PayloadEncoder.encodePayload(encodeBase64(jsonObject.toString()));
    }

    /**
     * The scratch card's credit: coin is the amount, type the request type, and the date key is
     * made as for the other requests.
     */
    public static String encodeBalanceRequest(String email, String coin, String type) {
        // The date key joins email, a fresh timestamp, coin and type in that order. JSONException
        // is wrapped in IllegalStateException, so callers handle no checked exception.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", email);
            jsonObject.put("coin", coin);
            jsonObject.put("type", type);
            jsonObject.put("date", buildDateKey(email, currentTimestamp(), coin, type));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return PayloadEncoder.encodePayload(encodeBase64(jsonObject.toString()));
    }

    /**
     * Undoes two layers of Base64. "YUdrPQ==" decodes to "aGk=", and that decodes to "hi".
     */
    public static String decodeBase64Twice(String code) {
        String decode = decodeBase64(code);
        byte[] decodedBytes;
        try {
            // The catch only satisfies the checked exception, since every Java platform must
            // support UTF-8.
            decodedBytes = Base64.decode(decode.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            decodedBytes = new byte[0];
        }
        return new String(decodedBytes);
    }

    /**
     * Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline, so "hi" becomes
     * "aGk=\n". That newline is part of every key and payload built from this method. getBytes
     * uses the platform default charset.
     */
    public static String encodeBase64(String str) {
        byte[] x = str.getBytes();
        byte[] encode = Base64.encode(x, Base64.DEFAULT);
        return new String(encode);
    }

    /**
     * Base64.DEFAULT decoding skips line breaks, so output from encodeBase64 round-trips.
     * Malformed input throws IllegalArgumentException, which is not caught here.
     */
    public static String decodeBase64(String s) {
        byte[] decodedBytes;
        try {
            decodedBytes = Base64.decode(s.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            decodedBytes = new byte[0];
        }
        return new String(decodedBytes);
    }

    public static String currentTimestamp() {
        // Millisecond precision in the default time zone, in the form
        // year-month-day-hour:minute:second.millis. A new formatter is made per call for thread
        // safety.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS");
        return format.format(new Date());
    }

    /**
     * Same styling as the reward dialog with layout_loading as content. It cannot be cancelled at
     * all, so the code that started the work must dismiss it.
     */
    public static AlertDialog createLoadingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View layout = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);

        builder.setView(layout);

        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transprent);
        dialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(ContextCompat.getColor(context, R.color.colorOnPrimary));
        }
        return dialog;
    }

    /**
     * Writes array to a folder named after the app_name string, asks the media scanner to index
     * it, then opens a chooser. "share" sends the image with text, and "setwith" offers it to
     * set-as handlers. Any other action saves and scans, then returns without a chooser.
     */
    public static void saveAndShareImage(Context ctx, byte[] array, String name, String action) throws IOException {
        File externalStorageDirectory;
        boolean exists;
        File dir;
        try {
            // From API 30 the folder goes under the public Pictures directory; below that it goes
            // at the external storage root.
            if (Build.VERSION.SDK_INT >= 30) {
                externalStorageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + ctx.getString(com.karumi.dexter.R.string.app_name));
            } else {
                externalStorageDirectory = new File(Environment.getExternalStorageDirectory() + "/" + ctx.getString(com.karumi.dexter.R.string.app_name));
            }
            if (!externalStorageDirectory.exists()) {
                // When mkdirs fails, exists stays false, so nothing is written and the method
                // returns without an error.
                exists = externalStorageDirectory.mkdirs();
            } else {
                exists = true;
            }
            if (exists) {
                dir = new File(externalStorageDirectory, name);
                // FileOutputStream truncates any file that already has this name, so saving twice
                // overwrites.
                FileOutputStream fos = new FileOutputStream(dir);
                try {
                    fos.write(array);
                    fos.flush();
                } finally {
                    fos.close();
                }
                // This broadcast makes the saved file show up in gallery apps.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                File file1 = new File(dir.getAbsolutePath());
                intent.setData(Uri.fromFile(file1));
                ctx.sendBroadcast(intent);
                Intent intent1;
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                // "Set as:" stays the chooser title for "setwith"; the share case replaces it.
                String shareVia = "Set as:";
                switch (action) {
                    case "share":
                        intent1 = new Intent(Intent.ACTION_SEND);
                        intent1.setType("image/*");
                        intent1.putExtra(Intent.EXTRA_TEXT, ctx.getResources().getString(R.string.share_txt) + "\n" + "https://play.google.com/store/apps/details?id=com.jalmeza.status991");
                        intent1.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + dir.getAbsolutePath()));
                        shareVia = "Share Image";
                        break;
                    case "setwith":
                        intent1 = new Intent("android.intent.action.ATTACH_DATA");
                        intent1.addCategory("android.intent.category.DEFAULT");
                        intent1.setDataAndType(Uri.parse("file://" + file1.getAbsolutePath()), "image/*");
                        intent1.putExtra("mimeType", "image/*");
                        break;
                    default:
                        return;
                }
                ctx.startActivity(Intent.createChooser(intent1, shareVia));
            }
        } catch (Exception e) {
            // Every failure is logged and then rethrown as IOException, including failures from
            // the broadcast or from starting the chooser.
            e.printStackTrace();
            // The caller reports the failure instead of its success message.
            throw new IOException(e.getMessage(), e);
        }
    }

    public static void showInterstitialAd(Activity activity) {
        // Builds a new ad object on each call, and the listener shows it as soon as it loads. Load
        // errors are only logged, and the loaded and counter fields are not touched here.
        InterstitialAd interstitialAd = new InterstitialAd(activity, App.config.getInterstitialId());
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("fb_inter_load", TextBuilder.of("onError: ").append(adError.getErrorMessage()).toString());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad
                interstitialAd.show();
                Log.e("fb_inter_load", "onAdLoaded: ");
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        };
        // The listener goes in through the load config, so it must be attached before loadAd is
        // called.
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(adListener).build();
        interstitialAd.loadAd(interstitialLoadAdConfig);

    }

    /**
     * Key mapping: uid goes to "name", aadhar to "person", pan to "token", mobile to "profile" and
     * pump_code to "ref". Unlike the other encoders, the date key here joins email, aadhar, the
     * literal "login" and then the timestamp last.
     */
    public static String encodeLoginRequest(String uid, String email, String aadhar, String pan, String mobile, String pump_code) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", uid);
        jsonObject.put("email", email);
        jsonObject.put("person", aadhar);
        jsonObject.put("token", pan);
        jsonObject.put("profile", mobile);
        jsonObject.put("ref", pump_code);
        jsonObject.put("date", buildDateKey(email, aadhar, "login", currentTimestamp()));
        return PayloadEncoder.encodePayload(encodeBase64(jsonObject.toString()));
    }
}
