package unnamed;

/** The configuration of a Feature. */
public interface FeatureConfig {
}
