package unnamed;

/** Another name of ValueProvider. */
public interface InstanceProvider<T> extends ValueProvider<T> {
}
