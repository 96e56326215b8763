// Stand-in for the billing back end's interactor (its source is missing): it is given the local
// repository, the remote data source and the billing client, hands each purchase it is given to the
// remote data source and adds no purchase of its own.
package unnamed;

import com.galtator.smartbarcode.scanner.inapp.billing.BillingClientLifecycle;

public class BillingInteractor {
    private static volatile BillingInteractor INSTANCE;

    private final RemoteDataSource remoteDataSource;

    private BillingInteractor(RemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public static BillingInteractor getInstance(LocalRepository localRepository, RemoteDataSource remoteDataSource,
                                                BillingClientLifecycle billingClientLifecycle) {
        if (INSTANCE == null) {
            synchronized (BillingInteractor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingInteractor(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /** Registers a purchase that the billing client delivered with the back end's server. */
    public void registerPurchase(String sku, String purchaseToken) {
        remoteDataSource.registerPurchase(sku, purchaseToken);
    }
}
