package models;

/**
 * A payout method, or one of its amounts.
 */
public class RedeemItem {
    private String id;
    private String title;
    private String image;
    /**
     * Shared by both row kinds; a field a row does not use stays null or 0.
     */
    private int coin;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getCoin() {
        return coin;
    }
}
