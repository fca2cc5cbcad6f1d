// Stand-in for the default value of a Play services config flag.
package config;

public final class ConfigDefaults {

    public static final Object DEFAULT = Boolean.FALSE;

    private ConfigDefaults() {
    }
}
