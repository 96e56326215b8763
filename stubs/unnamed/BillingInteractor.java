// Stand-in for the billing back end's interactor (its source is missing): it joins the local
// repository, the remote data source and the billing client and adds no purchase of its own.
package unnamed;

import com.galtator.smartbarcode.scanner.inapp.billing.BillingClientLifecycle;

public class BillingInteractor {
    private static volatile BillingInteractor INSTANCE;

    public final LocalRepository localRepository;
    public final RemoteDataSource remoteDataSource;
    public final BillingClientLifecycle billingClientLifecycle;

    private BillingInteractor(LocalRepository localRepository, RemoteDataSource remoteDataSource,
                              BillingClientLifecycle billingClientLifecycle) {
        this.localRepository = localRepository;
        this.remoteDataSource = remoteDataSource;
        this.billingClientLifecycle = billingClientLifecycle;
    }

    public static BillingInteractor getInstance(LocalRepository localRepository, RemoteDataSource remoteDataSource,
                                                BillingClientLifecycle billingClientLifecycle) {
        if (INSTANCE == null) {
            synchronized (BillingInteractor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingInteractor(localRepository, remoteDataSource, billingClientLifecycle);
                }
            }
        }
        return INSTANCE;
    }
}
