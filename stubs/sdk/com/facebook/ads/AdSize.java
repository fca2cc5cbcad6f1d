// Stand-in for Facebook Audience Network's AdSize (not served here): the one banner size the app
// asks for, carrying its height in dp.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
