/*
 * Fans one call out to every bound listener, posting each call as a separate task to that
 * binding's executor.
 */
package unnamed;

import java.util.Set;
import java.util.function.Consumer;

/** The listeners of a source, each told on its own executor. */
public class ListenerSet<T> {
    public final Set<ListenerBinding<T>> listeners;

    public ListenerSet(Set<ListenerBinding<T>> listeners) {
        this.listeners = listeners;
    }

    protected final void notifyListeners(Consumer<T> call) {
        for (ListenerBinding<T> binding : listeners) {
            // Whether this runs now or later, and on which thread, depends only on the binding's
            // executor.
            binding.executor.execute(() -> call.accept(binding.listener));
        }
    }
}
