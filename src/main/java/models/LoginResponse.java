package models;

/**
 * Reply of login and gloin: status 201 with the user data and token, each Base64 twice.
 */
public class LoginResponse {
    private int status;
    private String message;
    /**
     * data and token are stored as received, still encoded; this model decodes nothing.
     */
    private String data;
    private String token;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String getToken() {
        return token;
    }
}
