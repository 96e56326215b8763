/*
 * getValue returns defaultValue for every flag; name is the key ConfigFlagFactory stores the flag
 * under.
 */
package unnamed;

/** A named configuration flag; nothing here overrides it, so its value is its default. */
public final class ConfigFlag<T> {
    public final String name;
    public final T defaultValue;

    public ConfigFlag(ConfigSources source, String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getValue() {
        return defaultValue;
    }
}
