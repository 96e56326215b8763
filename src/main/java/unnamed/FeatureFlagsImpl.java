/*
 * Gives static access to one feature-flag object. The shared supplier memoizes a fixed
 * DefaultFeatureFlags instance.
 */
package unnamed;

/** Статическое получение флагов функций. */
public final class FeatureFlagsImpl implements InstanceSupplier<FeatureFlags>
{
/** Единственный экземпляр. */
	public static final FeatureFlagsImpl INSTANCE;

	static {
		INSTANCE = new FeatureFlagsImpl();
	}

	/**
	 * Always returns true after delegating.
	 */
	public static boolean initialize()
	{
		INSTANCE.get().initialize();
		return true;
	}

	public static boolean isEnabled()
	{
		return INSTANCE.get().isEnabled();
	}

	@Override public final FeatureFlags get() {return provider.get();}

	public final InstanceSupplier<FeatureFlags> provider;

	public FeatureFlagsImpl() {
		// memoize wraps the base supplier, so get keeps returning one stored instance.
		InstanceSupplier<FeatureFlags> base = SupplierUtils.ofInstance(new DefaultFeatureFlags());
		provider = SupplierUtils.memoize(base);
	}
}
