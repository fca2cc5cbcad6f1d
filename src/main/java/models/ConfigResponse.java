/*
 * Gson fills status and the data list by field name. Absent keys leave 0 or null, so a null or
 * empty data list gives callers no entry to read.
 */
package models;

import java.util.List;

/**
 * Reply of api/v1/config: one entry with the app's links and ad placement ids.
 */
public class ConfigResponse {
    private int status;
    private List<AppConfig> data;

    public int getStatus() {
        return status;
    }

    public List<AppConfig> getData() {
        return data;
    }

    /**
     * One config entry; each of its four strings stays null when the JSON lacks it.
     */
    public static class AppConfig {
        private String primaryUrl;
        private String secondaryUrl;
        private String bannerId;
        private String interstitialId;

        public String getPrimaryUrl() {
            return primaryUrl;
        }

        public String getSecondaryUrl() {
            return secondaryUrl;
        }

        public String getBannerId() {
            return bannerId;
        }

        public String getInterstitialId() {
            return interstitialId;
        }
    }
}
