package unnamed;

/** The context a request is made in. */
public final class RequestContext {
}
