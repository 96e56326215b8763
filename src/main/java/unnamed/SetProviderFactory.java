/*
 * A value factory that asks the given provider for a fresh listener set on every get call. It then
 * wraps that set in a new ProvidedListenerSet.
 */
package unnamed;

import java.util.Set;

public final class SetProviderFactory implements ValueFactory
{
	public static SetProviderFactory create(final ValueProvider<Set<ListenerBinding<ProvidedListener>>> provider)
	{
		return new SetProviderFactory(provider);
	}

	public final ValueProvider<Set<ListenerBinding<ProvidedListener>>> provider;

	public SetProviderFactory(final ValueProvider<Set<ListenerBinding<ProvidedListener>>> provider)
	{
		this.provider = provider;
	}

	@Override public final Object get()
	{
		final Set<ListenerBinding<ProvidedListener>> set = provider.get();
		return new ProvidedListenerSet(set);
	}
}
