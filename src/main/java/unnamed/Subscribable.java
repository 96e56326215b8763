/*
 * Lets a caller register an observer for values of type T.
 */
package unnamed;

public interface Subscribable<T>
{
	void subscribe(final ValueObserver<? super T> ref);
}
