package unnamed;

/** The response to a context request. */
public final class ContextResponse {
}
