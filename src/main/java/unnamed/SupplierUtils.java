/*
 * Static factories of InstanceSupplier: ofInstance closes over a fixed value, and memoize wraps
 * another supplier and caches its first answer.
 */
package unnamed;

/** Suppliers of a fixed instance, and memoizing wrappers. */
public final class SupplierUtils {
    private SupplierUtils() {
    }

    public static <T> InstanceSupplier<T> ofInstance(T instance) {
        return () -> instance;
    }

    /** Asks base once, on the first get(), and returns that value ever after. */
    public static <T> InstanceSupplier<T> memoize(InstanceSupplier<T> base) {
        return new InstanceSupplier<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T get() {
                // A done flag is used rather than a null check, so a null result is cached too;
                // the synchronized get keeps concurrent first calls from asking base twice.
                if (!done) {
                    value = base.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
