/*
 * Builds three measurement config flags when the class loads. Only the flag for removing redundant
 * engagement is kept in a field.
 */
package unnamed;

public final class RedundantEngagementFlag implements EngagementFlags {
    public static final ConfigFlag<Boolean> redundantEngagementRemovalFlag;

    static
    {
        // Every flag below comes from this one factory, which is tied to the measurement package
        // source.
        ConfigFlagFactory factory = new ConfigFlagFactory(ConfigSources.forPackage("com.google.android.gms.measurement"));
        factory.booleanFlag("measurement.collection.efficient_engagement_reporting_enabled_2", true);
        redundantEngagementRemovalFlag = factory.booleanFlag("measurement.collection.redundant_engagement_removal_enabled", false);
        factory.longFlag("measurement.id.collection.redundant_engagement_removal_enabled", 0L);
    }

    @Override
    public final boolean isRedundantEngagementRemovalEnabled() {
        // Reads the flag each time it is called, so it reflects the current config value rather
        // than only the declared default of false.
        return redundantEngagementRemovalFlag.getValue().booleanValue();
    }
}
