/*
 * The callback has no arguments, so a listener must fetch the new extras itself.
 */
package unnamed;

/** Told when the collected extras change. */
public interface ExtrasListener {
    void onExtrasChanged();
}
