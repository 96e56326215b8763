// Stand-in for the billing back end's server side (its source is missing and there is no server):
// it is given the product source, does not keep it and knows no subscription.
package unnamed;

public class RemoteDataSource {
    private static volatile RemoteDataSource INSTANCE;

    private RemoteDataSource() {
    }

    public static RemoteDataSource getInstance(AppExecutors executors, ProductSource productSource) {
        if (INSTANCE == null) {
            synchronized (RemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }
}
