// Stand-in for the billing back end's source of subscription products (its source is missing):
// DefaultProductSource stands for the server's, FakeProductSource for a test double; neither
// holds a subscription.
package unnamed;

public interface ProductSource {
}
