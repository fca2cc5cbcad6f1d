// Stand-in for a Play services config flag read through a supplier. Each read looks the flag up
// afresh (the system property "config.flag"), falling back to ConfigDefaults.DEFAULT; nothing is
// cached.
package config;

import java.util.function.Supplier;

public final class ConfigFlags {

    public static final String PROPERTY = "config.flag";
    public static final Supplier<ConfigFlags> supplier = ConfigFlags::new;

    public Object readValue() {
        String value = System.getProperty(PROPERTY);
        return value == null ? ConfigDefaults.DEFAULT : Boolean.valueOf(value);
    }
}
