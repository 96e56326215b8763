/*
 * There is no way back to disabled, and calling initialize again changes nothing.
 */
package unnamed;

/** The feature flags in use: enabled once initialized. */
public final class DefaultFeatureFlags implements FeatureFlags {
    /**
     * volatile, so a flag set on one thread is seen by isEnabled on another.
     */
    private volatile boolean enabled;

    @Override
    public void initialize() {
        enabled = true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
