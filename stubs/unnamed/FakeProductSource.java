// Stand-in for a source of subscription products of the billing back end (see ProductSource).
package unnamed;

public class FakeProductSource implements ProductSource {
    private static final FakeProductSource INSTANCE = new FakeProductSource();

    private FakeProductSource() {
    }

    public static FakeProductSource getInstance() {
        return INSTANCE;
    }
}
