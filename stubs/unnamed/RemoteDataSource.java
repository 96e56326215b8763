// Stand-in for the billing back end's server side (its source is missing and there is no server):
// it holds the product source it is given and knows no subscription.
package unnamed;

public class RemoteDataSource {
    private static volatile RemoteDataSource INSTANCE;

    public final AppExecutors executors;
    public final ProductSource productSource;

    private RemoteDataSource(AppExecutors executors, ProductSource productSource) {
        this.executors = executors;
        this.productSource = productSource;
    }

    public static RemoteDataSource getInstance(AppExecutors executors, ProductSource productSource) {
        if (INSTANCE == null) {
            synchronized (RemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RemoteDataSource(executors, productSource);
                }
            }
        }
        return INSTANCE;
    }
}
