/*
 * Instances carry no state, and forPackage returns a new one on every call, whatever the name.
 */
package unnamed;

/** The configuration source of one package's flags. */
public final class ConfigSources {
    private ConfigSources() {
    }

    public static ConfigSources forPackage(String packageName) {
        return new ConfigSources();
    }
}
