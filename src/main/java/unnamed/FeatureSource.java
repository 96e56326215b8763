package unnamed;

/** Where a Feature takes its data from. */
public interface FeatureSource {
}
