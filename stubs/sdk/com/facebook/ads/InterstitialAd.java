// Stand-in for Facebook Audience Network's InterstitialAd (not served here). It "loads" at once
// and a shown ad is dismissed at once, all synchronously: loadAd sets loaded before calling
// onAdLoaded (a caller shows the ad from inside onAdLoaded); show() clears loaded, then calls
// onInterstitialDisplayed and onInterstitialDismissed. It never calls onError or onAdClicked, shows
// nothing and is never paid. A null placement id or listener is accepted.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * Context and placement id are ignored here, while the real InterstitialAd uses the placement
     * id to request its ad.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig.Builder buildLoadAdConfig() {
        return new InterstitialLoadAdConfig.Builder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config == null ? null : config.listener;
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }

        public static final class Builder {
            private InterstitialAdListener listener;

            Builder() {
            }

            public Builder withAdListener(InterstitialAdListener listener) {
                this.listener = listener;
                return this;
            }

            public InterstitialLoadAdConfig build() {
                return new InterstitialLoadAdConfig(listener);
            }
        }
    }
}
