package models;

/**
 * A row of the earning or redeem history.
 */
public class HistoryItem {
    private String title;
    private int coin;
    /**
     * Kept as the text the server sends; nothing here parses it.
     */
    private String date;

    public String getTitle() {
        return title;
    }

    public int getCoin() {
        return coin;
    }

    public String getDate() {
        return date;
    }
}
