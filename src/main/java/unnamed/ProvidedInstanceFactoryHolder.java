/*
 * Creates one ProvidedInstanceFactory when the class is initialised and returns that same object
 * from every instance() call.
 */
package unnamed;

/** Holds the one shared ProvidedInstanceFactory. */
public final class ProvidedInstanceFactoryHolder {
    private static final ProvidedInstanceFactory INSTANCE = new ProvidedInstanceFactory();

    private ProvidedInstanceFactoryHolder() {
    }

    public static ProvidedInstanceFactory instance() {
        return INSTANCE;
    }
}
