// Stand-in for the app's R8 lambda group androidx.activity.d_2. Its only used case (3) runs on the
// main thread 1.5 s after the save/share toast (ToastRunnable) and shows an interstitial, as the
// app does after each task.
package androidx.activity;

import app.ui.AppUtils;
import app.ui.MediaDownloader;

public final class d_2 implements Runnable {
    private final Object obj;
    private final int kind;

    public d_2(Object obj, int kind) {
        this.obj = obj;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalArgumentException("unused kind " + kind);
        }
        AppUtils.showInterstitialAd(((MediaDownloader) obj).activity);
    }
}
