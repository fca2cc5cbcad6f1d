package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The request payload's outer layer: the Base64 JSON is Base64-encoded once more, on one line.
 */
public final class PayloadEncoder {
    public static String encodePayload(String s) {
        // Encodes the UTF-8 bytes. NO_WRAP keeps the result on one line with no trailing newline.
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
