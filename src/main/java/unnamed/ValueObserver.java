package unnamed;

/** Observes the values of a Subscribable. */
public interface ValueObserver<T> {
}
