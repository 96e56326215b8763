/*
 * Applies a step to a ProcessingException and reports a count and a size.
 */
package unnamed;

public interface Transformer {

	void apply(ProcessingException exception) throws ProcessingException;

	int getCount();

	int getSize();
}
