package unnamed;

/** A listener handed out by a SetProviderFactory's set. */
public interface ProvidedListener {
}
