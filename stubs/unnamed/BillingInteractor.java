// Stand-in for the billing back end's interactor (its source is missing): it is given the local
// repository, the remote data source and the billing client, keeps none and adds no purchase of its own.
package unnamed;

import com.galtator.smartbarcode.scanner.inapp.billing.BillingClientLifecycle;

public class BillingInteractor {
    private static volatile BillingInteractor INSTANCE;

    private BillingInteractor() {
    }

    public static BillingInteractor getInstance(LocalRepository localRepository, RemoteDataSource remoteDataSource,
                                                BillingClientLifecycle billingClientLifecycle) {
        if (INSTANCE == null) {
            synchronized (BillingInteractor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingInteractor();
                }
            }
        }
        return INSTANCE;
    }
}
