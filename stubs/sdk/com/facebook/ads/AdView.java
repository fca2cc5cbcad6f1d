// Stand-in for Facebook Audience Network's AdView (not served here): an empty banner of the asked
// height that "loads" at once. loadAd calls onAdLoaded synchronously; it never calls onError or
// onAdClicked and never fetches anything. A null placement id or listener is accepted.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final AdSize adSize;

    /**
     * The placement id is ignored here, while the real AdView uses it to request an ad for that
     * placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public AdViewLoadConfig.Builder buildLoadAdConfig() {
        return new AdViewLoadConfig.Builder();
    }

    public void loadAd(AdViewLoadConfig config) {
        if (config != null && config.listener != null) {
            config.listener.onAdLoaded(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightDp = adSize == null ? 0 : adSize.heightDp;
        int height = Math.round(heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }

        public static final class Builder {
            private AdListener listener;

            Builder() {
            }

            public Builder withAdListener(AdListener listener) {
                this.listener = listener;
                return this;
            }

            public AdViewLoadConfig build() {
                return new AdViewLoadConfig(listener);
            }
        }
    }
}
