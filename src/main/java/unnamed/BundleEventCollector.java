/*
 * Collects extras from incoming events into one shared Bundle and tells registered listeners after
 * each merge. onEvent and snapshotExtras both lock this instance, so a snapshot never sees a
 * half-merged bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class BundleEventCollector extends ListenerSet<ExtrasListener> implements EventReceiver
{
	public BundleEventCollector(final Set<ListenerBinding<ExtrasListener>> refs)
	{
		super(refs);
	}

	public final synchronized Bundle snapshotExtras()
	{
		// Returns a copy, so callers can read it after the lock is released.
		return new Bundle(extras);
	}

	public Bundle extras = new Bundle();

	@Override public final synchronized void onEvent(final String origin, final Bundle extras)
	{
		// The this prefix is required because the parameter has the same name as the field; putAll
		// overwrites keys that are already present.
		this.extras.putAll(extras);
		notifyListeners(lis -> lis.onExtrasChanged());
	}
}
