/*
 * Generic supplier; ValueFactory fixes its type to Object.
 */
package unnamed;

/** Gives a value on each get(). */
public interface ValueProvider<T> {
    T get();
}
