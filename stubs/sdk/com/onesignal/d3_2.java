// Stand-in for a OneSignal entry class under its obfuscated name (not served here). The app calls
// only K(false, null) at start-up; there is no push service, so it does nothing.
package com.onesignal;

public final class d3_2 {
    private d3_2() {
    }

    public static void K(boolean flag, Object arg) {
    }
}
