package models;

/**
 * Reply of the api/v1/apis requests: a status, a message (a number for the check requests) and the user's new totals.
 */
public class SpinResponse {
    private int status;
    /**
     * A string because the check requests put a number here. Parse it only for those requests.
     */
    private String message;
    private int balance;
    private int limit;
    private String referCode;
    private String description;
    private int spinCount;
    private int colorCount;
    /**
     * False when the key is absent from the reply.
     */
    private boolean verifyMode;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getBalance() {
        return balance;
    }

    public int getLimit() {
        return limit;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getDescription() {
        return description;
    }

    public int getSpinCount() {
        return spinCount;
    }

    public int getColorCount() {
        return colorCount;
    }

    public boolean isVerifyMode() {
        return verifyMode;
    }
}
