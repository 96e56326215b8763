package unnamed;

/** A provider whose get() builds its value. */
public interface ValueFactory extends ValueProvider<Object> {
}
