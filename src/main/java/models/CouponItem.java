/*
 * Gson fills id, title and status by name; status reads as 0 when the JSON omits it.
 */
package models;

/**
 * A scratch coupon of the user's.
 */
public class CouponItem {
    private String id;
    private String title;
    private int status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }
}
