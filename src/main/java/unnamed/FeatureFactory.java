/*
 * Supplies a fresh Feature on each get() call, built from whatever the executor, config and source
 * providers return at that moment. The providers are held rather than their values, so nothing is
 * resolved until get() runs.
 */
package unnamed;

public final class FeatureFactory implements InstanceFactory {
    public final InstanceProvider<TaskExecutor> executorProvider;
    public final InstanceProvider<FeatureConfig> configProvider;
    public final InstanceProvider<FeatureSource> sourceProvider;

    public FeatureFactory(
            InstanceProvider<TaskExecutor> executorProvider,
            InstanceProvider<FeatureConfig> configProvider,
            InstanceProvider<FeatureSource> sourceProvider
    ) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // Each provider must return its declared type; any other type throws ClassCastException.
        return new Feature(this.executorProvider.get(), this.configProvider.get(), this.sourceProvider.get());
    }
}
