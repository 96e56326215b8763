/*
 * Exposes a single switch; implementations decide its value.
 */
package unnamed;

/** Flags of engagement reporting. */
public interface EngagementFlags {
    boolean isRedundantEngagementRemovalEnabled();
}
