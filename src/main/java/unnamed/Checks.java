package unnamed;

/** Another name of ArgChecks. */
public final class Checks extends ArgChecks {
}
