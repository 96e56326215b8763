/*
 * Each builder method wraps the default in a ConfigFlag tied to this factory's source. It records
 * that flag in flags before returning it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Makes the flags of one source and registers each by name. */
public final class ConfigFlagFactory {
    public final ConfigSources source;
    /**
     * Keeps insertion order; a second flag with the same name replaces the first here, though
     * callers still hold both objects.
     */
    public final Map<String, ConfigFlag<?>> flags = new LinkedHashMap<>();

    public ConfigFlagFactory(ConfigSources source) {
        this.source = source;
    }

    public ConfigFlag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return register(new ConfigFlag<>(source, name, defaultValue));
    }

    public ConfigFlag<Long> longFlag(String name, long defaultValue) {
        return register(new ConfigFlag<>(source, name, defaultValue));
    }

    private <T> ConfigFlag<T> register(ConfigFlag<T> flag) {
        flags.put(flag.name, flag);
        return flag;
    }
}
