/*
 * Gson fills these fields by name; a missing coins value reads as 0, and missing strings read as
 * null.
 */
package models;

/**
 * An install offer.
 */
public class Offer {
    private String id;
    private String name;
    private int coins;
    private String image;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCoins() {
        return coins;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
