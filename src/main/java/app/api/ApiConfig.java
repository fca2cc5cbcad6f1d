package app.api;

import app.ui.AppUtils;

import com.jalmeza.status991.utils.Const;

/**
 * Where the backend serves the pictures that the lists show.
 */
public final class ApiConfig {
    /**
     * Computed once when the class loads. Each path segment is appended with no separator added.
     */
    public static final String IMAGE_BASE_URL = AppUtils.decodeBase64(Const.getAU()) + "images/";
    public static final String WALLPAPER_BASE_URL = IMAGE_BASE_URL + "wallpaper/";
}
