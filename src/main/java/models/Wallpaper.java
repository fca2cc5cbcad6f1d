package models;

/**
 * A wallpaper of the grid; its url is relative to the wallpaper image base.
 */
public class Wallpaper {
    private String id;
    /**
     * Relative, so it needs the wallpaper image base in front before loading.
     */
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
