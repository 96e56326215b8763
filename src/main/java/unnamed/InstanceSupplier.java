package unnamed;

/** Another name of ValueProvider. */
public interface InstanceSupplier<T> extends ValueProvider<T> {
}
