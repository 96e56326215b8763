/*
 * Callers call initialize before relying on isEnabled.
 */
package unnamed;

/** Feature flags that are off until initialized. */
public interface FeatureFlags {
    void initialize();

    boolean isEnabled();
}
