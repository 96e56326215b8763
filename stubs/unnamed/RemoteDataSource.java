// Stand-in for the billing back end's server side (its source is missing and there is no server):
// it is given the product source, does not keep it, and keeps the purchases registered with it
// (none until a purchase is delivered).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteDataSource {
    private static volatile RemoteDataSource INSTANCE;

    /** The purchase token of each registered purchase, by SKU. */
    public final Map<String, String> registeredPurchases = new ConcurrentHashMap<>();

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

    public void registerPurchase(String sku, String purchaseToken) {
        registeredPurchases.put(sku, purchaseToken);
    }
}
