/*
 * Filled by Gson from the field names, so fields absent from the JSON stay 0 or null.
 */
package models;

/**
 * Reply of collect_bonus, credit_web and apps_log.
 */
public class BonusResponse {
    private int status;
    private String message;
    private int balance;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getBalance() {
        return balance;
    }
}
