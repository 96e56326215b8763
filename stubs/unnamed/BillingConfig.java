// Stand-in for the billing back end's configuration (its source is missing): the application uses
// DefaultProductSource unless USE_FAKE_SOURCE is set.
package unnamed;

public final class BillingConfig {
    public static final boolean USE_FAKE_SOURCE = false;

    private BillingConfig() {
    }
}
