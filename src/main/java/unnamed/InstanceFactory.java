package unnamed;

/** Another name of ValueFactory. */
public interface InstanceFactory extends ValueFactory {
}
