package unnamed;

/** The configuration source of one package's flags. */
public final class ConfigSources {
    public final String packageName;

    private ConfigSources(String packageName) {
        this.packageName = packageName;
    }

    public static ConfigSources forPackage(String packageName) {
        return new ConfigSources(packageName);
    }
}
