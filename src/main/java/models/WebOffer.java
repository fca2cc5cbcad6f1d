/*
 * Gson fills these fields by name; a missing coin value reads as 0, and missing strings read as
 * null.
 */
package models;

/**
 * A web page to visit for coins.
 */
public class WebOffer {
    private String id;
    private String title;
    private String url;
    private int coin;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getCoin() {
        return coin;
    }
}
