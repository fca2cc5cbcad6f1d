/*
 * Runs a nine-slot spin screen. onCreate binds the layout, sends a "checkspin" request, loads an
 * interstitial and a banner, and attaches listeners to the slots, the verify button and the back
 * card. When an interstitial is dismissed outside verify mode, a "spin" request is sent. A
 * successful reply updates the wallet, the counter and the title, then starts a countdown that
 * keeps the slots locked and saves its seconds under "count" so onResume can resume it. In verify
 * mode an ad click starts a 40-second timer, and returning before it ends shows "Not Completed".
 * Fields are public so the listener classes and AdWaitTimer share this state.
 */
package com.jalmeza.status991.activities;

import text.TextBuilder;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.Prefs;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmeza.status991.App;
import com.jalmeza.status991.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ornach.richtext.RichText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AppCompatActivity;

import binding.DialogBinding;

import bindings.ToolbarBinding;

import app.handlers.SlotClickListener;
import app.handlers.CardClickListener;
import app.handlers.ColorClickListener;
import app.handlers.VerifyClickListener;
import app.handlers.DialogClickListener;
import app.handlers.SpinCheckCallback;

import app.ui2.SpinBinding;
import app.ui2.AdBinding;

import models.SpinResponse;
import views.ViewFinder;

import network.ApiClient;
import app.ui.AppUtils;

public class SpinActivity extends AppCompatActivity {

    /**
     * Index 0 passed to the listeners and the reward dialog; onCreate and requestSpin each declare
     * a local of the same name and value, which hides this field inside them.
     */
    public static final int baseIndex = 0;
    public SpinBinding binding;
    /**
     * countdownTimer is never set back to null once a countdown starts, so onResume resumes a
     * saved count only in an instance that has not started one; adTimer is created only by an ad
     * click in verify mode.
     */
    public CountDownTimer countdownTimer, adTimer;
    /**
     * Starts true so back works before any spin; the countdown's onTick clears it and its onFinish
     * sets it again.
     */
    public boolean timerEnded = true;
    public Prefs prefs;
    /**
     * timerSeconds is the countdown length after a successful spin; selectedSlot is the 1–9 slot
     * last chosen, read when the countdown ends, and stays 0 until a slot is picked.
     */
    public int timerSeconds, selectedSlot;
    /**
     * Self reference used for dialogs, prefs, the API client and toasts; AdWaitTimer reads it for
     * its toast.
     */
    public SpinActivity activity;
    public androidx.appcompat.app.AlertDialog rewardDialog, loadingDialog;
    public DialogBinding dialogBinding;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    public Call<SpinResponse> spinCall, checkCall;
    /**
     * Set only when the 40-second ad-click timer finishes, and nothing in this class clears it, so
     * onResume stops reporting early returns for the rest of this instance.
     */
    public boolean adTimedOut = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds activity_spin by hand; the first missing view fails with its resource name.
        View root = getLayoutInflater().inflate(R.layout.activity_spin, null, false);
        RelativeLayout adLayout = (RelativeLayout) requireView(root, R.id.ad);
        AdBinding adBinding = new AdBinding(adLayout, adLayout, 0);
        // The guide views are only checked for presence; their references are dropped.
        requireView(root, R.id.guide_0);
        requireView(root, R.id.guide_1);
        requireView(root, R.id.guide_2);
        requireView(root, R.id.guide_3);
        requireView(root, R.id.guide_4);
        requireView(root, R.id.guide_5);
        requireView(root, R.id.guide_end);
        requireView(root, R.id.guide_l0);
        requireView(root, R.id.guide_l1);
        requireView(root, R.id.guide_l2);
        requireView(root, R.id.guide_l3);
        requireView(root, R.id.guide_ll0);
        requireView(root, R.id.guide_ll1);
        requireView(root, R.id.guide_ll2);
        requireView(root, R.id.guide_ll3);
        requireView(root, R.id.guide_lll0);
        requireView(root, R.id.guide_lll1);
        requireView(root, R.id.guide_lll2);
        requireView(root, R.id.guide_lll3);
        requireView(root, R.id.guide_start);
        LottieAnimationView i1 = (LottieAnimationView) requireView(root, R.id.i1);
        LottieAnimationView i2 = (LottieAnimationView) requireView(root, R.id.i2);
        LottieAnimationView i3 = (LottieAnimationView) requireView(root, R.id.i3);
        LottieAnimationView i4 = (LottieAnimationView) requireView(root, R.id.i4);
        LottieAnimationView i5 = (LottieAnimationView) requireView(root, R.id.i5);
        LottieAnimationView i6 = (LottieAnimationView) requireView(root, R.id.i6);
        LottieAnimationView i7 = (LottieAnimationView) requireView(root, R.id.i7);
        LottieAnimationView i8 = (LottieAnimationView) requireView(root, R.id.i8);
        LottieAnimationView i9 = (LottieAnimationView) requireView(root, R.id.i9);
        requireView(root, R.id.lottie);
        TextView spin = (TextView) requireView(root, R.id.spin);
        TextView timer = (TextView) requireView(root, R.id.timer);
        // The toolbar is bound from its included view; its title text and back card are set
        // further down.
        ToolbarBinding tool = ToolbarBinding.bind(requireView(root, R.id.tool));
        Button verify = (Button) requireView(root, R.id.verify);
        // The cast assumes the inflated layout's root is a ConstraintLayout, else a
        // ClassCastException is thrown.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new SpinBinding(rootLayout, adBinding, i1, i2, i3, i4, i5, i6, i7, i8, i9,
                spin, timer, tool, verify);
        setContentView(rootLayout);
        activity = SpinActivity.this;
        // The static ad-clicked flag outlives an earlier screen, whose adTimer is gone.
        AppUtils.bannerLoaded = false;
        // From here on this local hides the static field; both are 0, so the check request and the
        // verify and back listeners below all get 0.
        int baseIndex = 0;
        prefs = new Prefs(activity);
        loadingDialog = AppUtils.createLoadingDialog(activity);
        // Each successful spin locks the slots for these ten seconds.
        timerSeconds = 10;
        dialogBinding = DialogBinding.inflate(getLayoutInflater());
        rewardDialog = AppUtils.createRewardDialog(activity, dialogBinding);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading ads..");
        progressDialog.setCancelable(false);
        ((RichText) binding.tool.title).setText(getString(R.string.spin_win));

        // Sends "checkspin" with an empty second value, the uid, index 0 and the current
        // timestamp, and lets SpinCheckCallback handle the reply; any exception while building the
        // call is rethrown unchecked and ends onCreate.
        try {
            checkCall = ApiClient.getInstance(activity).getService().getApis(AppUtils.encodeRedeemRequest("checkspin", "", prefs.getUid(), String.valueOf(baseIndex), AppUtils.currentTimestamp()));
            checkCall.enqueue(new SpinCheckCallback(this));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Sets interstitialAd, which AdWaitTimer and the dismissal listener read from here on.
        loadInterstitialAd();
        AppUtils.loadBanner(activity, (RelativeLayout) binding.content.secondary);
        binding.i1.setOnClickListener(new SlotClickListener(this,
                SpinActivity.baseIndex));
        binding.i2.setOnClickListener(new ColorClickListener(this,
                SpinActivity.baseIndex));
        // A view keeps one click listener, so this replaces the ColorClickListener set on i2 just
        // above.
        binding.i2.setOnClickListener(new SlotClickListener(
                SpinActivity.this, 1));
        binding.i3.setOnClickListener(new VerifyClickListener(
                SpinActivity.this, 1));
        binding.i4.setOnClickListener(new CardClickListener(
                SpinActivity.this, 1));
        binding.i5.setOnClickListener(new ColorClickListener(
                SpinActivity.this, 1));
        binding.i6.setOnClickListener(new SlotClickListener(
                SpinActivity.this, 2));
        binding.i7.setOnClickListener(new VerifyClickListener(
                SpinActivity.this, 2));
        binding.i8.setOnClickListener(new CardClickListener(
                SpinActivity.this, 2));
        binding.i9.setOnClickListener(new ColorClickListener(
                SpinActivity.this, 2));
        binding.verify.setOnClickListener(new VerifyClickListener(
                SpinActivity.this, baseIndex));
        ((CardView) binding.tool.back).setOnClickListener(new CardClickListener(
                SpinActivity.this, baseIndex));
    }

    /**
     * getResourceName turns the numeric id into its resource name for the exception message.
     */
    private static View requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public final void onResume() {
        // A count above zero in prefs means a countdown was still running when an earlier instance
        // went away. Example: leaving with 6 seconds left stores 6, and the next onResume starts a
        // 6-second countdown.
        if (countdownTimer == null && prefs.prefs.getInt("count", 0) > 0) {
            startCountdown(prefs.prefs.getInt("count", 0));
        }
        // In verify mode the verify button is shown and every slot stays disabled.
        if (AppUtils.interstitialLoaded) {
            binding.verify.setVisibility(View.VISIBLE);
            disableSlots();
        }
        // Verify mode, an ad click recorded, and its 40-second timer not yet finished: the user
        // returned too early, so the timer is cancelled and dropped.
        if (AppUtils.interstitialLoaded && AppUtils.bannerLoaded && !adTimedOut) {
            adTimer.cancel();
            adTimer = null;
            // The flag is static and would outlive the dropped timer: clear it with the timer.
            AppUtils.bannerLoaded = false;
            Toast.makeText(activity, "Not Completed", Toast.LENGTH_SHORT).show();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // The count saved in prefs lets the next screen's onResume carry the countdown on.
        if (countdownTimer != null) {
            // Cancelling stops onTick from writing prefs and updating views after the activity is
            // destroyed.
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Replaces interstitialAd with a new instance for the configured placement and starts loading
     * it. Called at start, after each spin reply, when a countdown ends, and from AdWaitTimer when
     * no ad was ready.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(activity, App.config.getInterstitialId());
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Outside verify mode, closing the ad sends the spin request; in verify mode
                // dismissal does nothing here.
                if (!AppUtils.interstitialLoaded) {
                    requestSpin();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Load errors are only logged; the next loadInterstitialAd call is the only retry.
                Log.e("fb_inter_load", TextBuilder.of("onError: ").append(adError.getErrorMessage()).toString());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("fb_inter_load", "onAdLoaded: ");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Only in verify mode: records the click in the shared flag and starts a 40-second
                // timer whose finish sets adTimedOut, after which onResume no longer treats a
                // return as early.
                if (AppUtils.interstitialLoaded) {
                    AppUtils.bannerLoaded = true;
                    adTimer = new CountDownTimer(40000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Whole seconds left, truncated: 39,400 ms prints 39.
                            long timeRemaining = l / 1000;
                            System.out.println("ads_timer_" + timeRemaining);
                        }

                        @Override
                        public void onFinish() {
                            adTimedOut = true;
                        }
                    }.start();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The listener is attached through the load config, so it receives this load's events.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    /**
     * The shared dialog's action button is given a new listener on every call, so it always
     * carries the slot just chosen together with the static index 0.
     */
    public final void showRewardDialog(int slot) {
        rewardDialog.show();

        ((AppCompatButton) dialogBinding.actionButton).setOnClickListener(new DialogClickListener(
                SpinActivity.this, slot, baseIndex));
    }

    /**
     * Locks all slots first so no second slot can be picked, stores the choice for the countdown's
     * reset, plays its animation, and opens the reward dialog one second later on the current
     * thread's looper.
     */
    public final void selectSlot(int slot) {
        disableSlots();
        selectedSlot = slot;
        playSlotAnimation(slot);

        new Handler().postDelayed(() -> showRewardDialog(slot), 1000);
    }

    public final boolean isTimerEnded() {
        return timerEnded;
    }

    /**
     * Slots count from 1: slot 1 plays color2 on i1, slot 9 on i9, with images read from the raw/
     * assets folder; any other value, such as the default 0, plays nothing.
     */
    public final void playSlotAnimation(int slot) {
        switch (slot) {
            case 1:
                binding.i1.setImageAssetsFolder("raw/");
                binding.i1.setAnimation(R.raw.color2);
                binding.i1.setSpeed(1f);
                binding.i1.playAnimation();
                break;
            case 2:
                binding.i2.setImageAssetsFolder("raw/");
                binding.i2.setAnimation(R.raw.color2);
                binding.i2.setSpeed(1f);
                binding.i2.playAnimation();
                break;
            case 3:
                binding.i3.setImageAssetsFolder("raw/");
                binding.i3.setAnimation(R.raw.color2);
                binding.i3.setSpeed(1f);
                binding.i3.playAnimation();
                break;
            case 4:
                binding.i4.setImageAssetsFolder("raw/");
                binding.i4.setAnimation(R.raw.color2);
                binding.i4.setSpeed(1f);
                binding.i4.playAnimation();
                break;
            case 5:
                binding.i5.setImageAssetsFolder("raw/");
                binding.i5.setAnimation(R.raw.color2);
                binding.i5.setSpeed(1f);
                binding.i5.playAnimation();
                break;
            case 6:
                binding.i6.setImageAssetsFolder("raw/");
                binding.i6.setAnimation(R.raw.color2);
                binding.i6.setSpeed(1f);
                binding.i6.playAnimation();
                break;
            case 7:
                binding.i7.setImageAssetsFolder("raw/");
                binding.i7.setAnimation(R.raw.color2);
                binding.i7.setSpeed(1f);
                binding.i7.playAnimation();
                break;
            case 8:
                binding.i8.setImageAssetsFolder("raw/");
                binding.i8.setAnimation(R.raw.color2);
                binding.i8.setSpeed(1f);
                binding.i8.playAnimation();
                break;
            case 9:
                binding.i9.setImageAssetsFolder("raw/");
                binding.i9.setAnimation(R.raw.color2);
                binding.i9.setSpeed(1f);
                binding.i9.playAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * The parameter hides the field, so onResume can pass the saved remainder and requestSpin the
     * full ten seconds.
     */
    public final void startCountdown(int timerSeconds) {
        countdownTimer = new CountDownTimer(timerSeconds * 1000, 1000L) {
            public void onTick(long millisUntilFinished) {
                // Each tick saves the whole seconds left, truncated, so 9,400 ms stores 9 and a
                // restart after leaving resumes from 9. Slots are disabled on every tick, which
                // locks them again if anything enabled them during the count.
                long secondsRemaining = millisUntilFinished / 1000;
                prefs.putInt("count", (int) secondsRemaining);
                binding.timer.setText("Time remaining : " + secondsRemaining);
                disableSlots();
                timerEnded = false;
            }

            public void onFinish() {
                // Writing 0 stops onResume from restarting the count; the text changes, a new ad
                // starts loading, and all slots reopen.
                prefs.putInt("count", 0);
                binding.timer.setText("Fruit Unlocked");
                loadInterstitialAd();
                timerEnded = true;
                enableSlots();
                // Puts the color1 animation back on the slot last played, without starting it;
                // slot 0 leaves every view unchanged.
                switch (selectedSlot) {
                    case 1:
                        binding.i1.setImageAssetsFolder("raw/");
                        binding.i1.setAnimation(R.raw.color1);
                        break;
                    case 2:
                        binding.i2.setImageAssetsFolder("raw/");
                        binding.i2.setAnimation(R.raw.color1);
                        break;
                    case 3:
                        binding.i3.setImageAssetsFolder("raw/");
                        binding.i3.setAnimation(R.raw.color1);
                        break;
                    case 4:
                        binding.i4.setImageAssetsFolder("raw/");
                        binding.i4.setAnimation(R.raw.color1);
                        break;
                    case 5:
                        binding.i5.setImageAssetsFolder("raw/");
                        binding.i5.setAnimation(R.raw.color1);
                        break;
                    case 6:
                        binding.i6.setImageAssetsFolder("raw/");
                        binding.i6.setAnimation(R.raw.color1);
                        break;
                    case 7:
                        binding.i7.setImageAssetsFolder("raw/");
                        binding.i7.setAnimation(R.raw.color1);
                        break;
                    case 8:
                        binding.i8.setImageAssetsFolder("raw/");
                        binding.i8.setAnimation(R.raw.color1);
                        break;
                    case 9:
                        binding.i9.setImageAssetsFolder("raw/");
                        binding.i9.setAnimation(R.raw.color1);
                        break;
                    default:
                        break;
                }
            }
        }.start();
    }


    /**
     * Disabled views do not deliver clicks, so the slot listeners stay silent until enableSlots
     * runs.
     */
    public final void disableSlots() {
        binding.i1.setEnabled(false);
        binding.i2.setEnabled(false);
        binding.i3.setEnabled(false);
        binding.i4.setEnabled(false);
        binding.i5.setEnabled(false);
        binding.i6.setEnabled(false);
        binding.i7.setEnabled(false);
        binding.i8.setEnabled(false);
        binding.i9.setEnabled(false);
    }

    public final void enableSlots() {
        binding.i1.setEnabled(true);
        binding.i2.setEnabled(true);
        binding.i3.setEnabled(true);
        binding.i4.setEnabled(true);
        binding.i5.setEnabled(true);
        binding.i6.setEnabled(true);
        binding.i7.setEnabled(true);
        binding.i8.setEnabled(true);
        binding.i9.setEnabled(true);
    }

    @Override
    public final void onBackPressed() {
        // Leaving is blocked while a countdown is running, so it cannot be skipped by going back.
        if (!timerEnded) {
            Toast.makeText(activity, "Wait for Timer End", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every menu item goes through onBackPressed, so the countdown guard applies there as well.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    /**
     * Guarded so AdWaitTimer and both spin callbacks can call it whether or not the dialog is
     * showing.
     */
    public final void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the loading dialog and sends "spin" with index 0, the uid, "0" and the shared
     * AppUtils.counter; Retrofit runs the callbacks on the main thread, so they can touch views
     * directly.
     */
    public final void requestSpin() {
        Log.e("Spin_activity__", "credit: ");
        loadingDialog.show();
        // Hides the static field; the value sent is 0 either way.
        int baseIndex = 0;
        try {
            spinCall = ApiClient.getInstance(activity).getService().getApis(AppUtils.encodeRedeemRequest("spin", String.valueOf(baseIndex),
                    prefs.getUid(), "0", String.valueOf(AppUtils.counter)));
            spinCall.enqueue(new Callback<SpinResponse>() {
                @Override
                public void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {
                    // Every response, whatever its status, closes the loading dialog and starts
                    // loading a new interstitial.
                    dismissLoading();
                    loadInterstitialAd();
                    if (response.isSuccessful() && response.body().getStatus() == 1) {
                        prefs.saveWalletBalance(response.body().getBalance());
                        // The spin count from the reply replaces the shared counter sent with the
                        // next request; a count of 0 marks spins as complete in prefs.
                        AppUtils.counter = response.body().getSpinCount();
                        if (AppUtils.counter == 0) {
                            prefs.setSpinComplete(true);
                        }
                        // Verify mode is taken from each reply and read by onResume and the
                        // ad-click listener.
                        AppUtils.interstitialLoaded = response.body().isVerifyMode();
                        // Example: a color count of 3 and a spin count of 7 shows "Total color
                        // 3/7".
                        binding.titleText.setText(TextBuilder
                                .of("Total color ")
                                .append(response.body().getColorCount())
                                .append("/")
                                .append(response.body().getSpinCount())
                                .toString());
                        Toast.makeText(activity, TextBuilder.of("")
                                .append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
                        // Locks the slots for timerSeconds, ten seconds as set in onCreate.
                        startCountdown(timerSeconds);
                    } else if (response.body() == null) {
                        // An error status has no body: the slots are unlocked to try again.
                        enableSlots();
                        Toast.makeText(activity, "Server Error!!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Non-success path: reads the message from response.body(), the same body as
                        // the success branch.
                        Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SpinResponse> call, Throwable t) {
                    // A network failure reopens the slots and closes the loading dialog without a
                    // message.
                    enableSlots();
                    dismissLoading();
                }
            });
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
}
