// Stand-in for Facebook Audience Network's InterstitialAdListener (not served here): the banner
// callbacks plus the two of a full-screen ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
