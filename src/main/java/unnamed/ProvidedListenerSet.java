/*
 * Fixes ListenerSet's element type to ProvidedListener and passes the given set of bindings
 * straight to the ListenerSet constructor.
 */
package unnamed;

import java.util.Set;

/** The ProvidedListeners of one set. */
public final class ProvidedListenerSet extends ListenerSet<ProvidedListener> {
    public ProvidedListenerSet(Set<ListenerBinding<ProvidedListener>> listeners) {
        super(listeners);
    }
}
