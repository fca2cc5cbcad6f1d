// Stand-in for the measurement SDK's upload setting: whether uploading is switched on.
package measurement;

public final class UploadConfig {

    private final boolean enabled;

    public UploadConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
