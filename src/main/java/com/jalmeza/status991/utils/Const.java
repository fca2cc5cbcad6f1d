package com.jalmeza.status991.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The app's settings. The backend's base URL comes from the system property
 * "status991.baseUrl" (it must end in "/"), so that runs and tests point it at this machine.
 */
public final class Const {
    /** The coins a scratch card wins. */
    public static final String winAmount = "1";

    /** Base64 of the backend's base URL; callers decode it. */
    public static String getAU() {
        // The default is used when the property is unset. The trailing "/" is required: Retrofit's
        // baseUrl rejects a URL without it, and callers append paths to it.
        String url = System.getProperty("status991.baseUrl", "http://127.0.0.1:8080/");
        return Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8));
    }
}
