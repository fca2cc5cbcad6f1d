package models;

/**
 * A banner of the home slider: type "spin" opens the spin screen, any other opens its url.
 */
public class PromotionBanner {
    /**
     * Gson sets these private fields by name. With no setters, an instance is read-only once
     * parsed.
     */
    private String id;
    private String type;
    private String image;
    private String url;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
