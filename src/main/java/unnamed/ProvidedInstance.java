package unnamed;

/** What a ProvidedInstanceFactory builds. */
public final class ProvidedInstance {
}
