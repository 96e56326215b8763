// Stand-in for a source of subscription products of the billing back end (see ProductSource).
package unnamed;

public class DefaultProductSource implements ProductSource {
    private static final DefaultProductSource INSTANCE = new DefaultProductSource();

    private DefaultProductSource() {
    }

    public static DefaultProductSource getInstance() {
        return INSTANCE;
    }
}
