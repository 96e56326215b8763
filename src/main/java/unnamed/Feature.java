/*
 * Holds its three parts, each set once in the constructor, and does nothing with them itself.
 */
package unnamed;

/** A feature made of its executor, configuration and source. */
public final class Feature {
    public final TaskExecutor executor;
    public final FeatureConfig config;
    public final FeatureSource source;

    public Feature(TaskExecutor executor, FeatureConfig config, FeatureSource source) {
        this.executor = executor;
        this.config = config;
        this.source = source;
    }
}
