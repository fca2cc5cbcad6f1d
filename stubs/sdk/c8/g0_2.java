// Stand-in for a Firebase / Play services helper under its obfuscated name (not served here). Its
// one caller hands it an Intent once a task completes; with no such service, it does nothing.
package c8;

import android.content.Intent;

public final class g0_2 {
    private g0_2() {
    }

    public static void b(Intent intent) {
    }
}
