package unnamed;

/** A failure while a Transformer processes. */
public class ProcessingException extends Exception {
}
