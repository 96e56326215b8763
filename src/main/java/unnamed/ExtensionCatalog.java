/*
 * EMPTY is created once at class load, so every empty() call returns the same instance.
 */
package unnamed;

/** The extensions a parser may meet; empty() is the one shared catalog that holds none. */
public final class ExtensionCatalog {
    private static final ExtensionCatalog EMPTY = new ExtensionCatalog();

    public static ExtensionCatalog empty() {
        return EMPTY;
    }
}
