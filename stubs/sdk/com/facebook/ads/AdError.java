// Stand-in for Facebook Audience Network's AdError (not served here). The stand-in ads never fail,
// so nothing here builds one; it only carries the message the listeners log.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
