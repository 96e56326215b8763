package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;

import java.util.List;

/**
 * Subscription purchases after the billing flow: registers each with the subscription back end
 * and tells the settings screen which subscription message applies.
 */
public class PurchaseViewModel extends AndroidViewModel {

    public enum SubscriptionState { NONE, RESTORE, GRACE_PERIOD, ACCOUNT_HOLD }

    /**
     * RESTORE while a subscription is still paid for but will not renew (the user cancelled it).
     */
    public final MediatorLiveData<SubscriptionState> subscriptionState = new MediatorLiveData<>();

    /**
     * The purchase the restore message is about, null when there is none.
     */
    public Purchase restorablePurchase;

    public PurchaseViewModel(Application application) {
        super(application);
        subscriptionState.setValue(SubscriptionState.NONE);
        subscriptionState.addSource(((PageMultiDexApplication) application).getBillingLifecycle().purchaseUpdates,
                new Observer<List<Purchase>>() {
                    @Override
                    public void onChanged(List<Purchase> purchases) {
                        updateState(purchases);
                    }
                });
    }

    public void registerPurchase(String sku, String purchaseToken) {
        ((PageMultiDexApplication) getApplication()).getInteractor().registerSubscription(sku, purchaseToken);
    }

    private void updateState(List<Purchase> purchases) {
        restorablePurchase = null;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAutoRenewing()) {
                    restorablePurchase = purchase;
                }
            }
        }
        subscriptionState.setValue(restorablePurchase != null ? SubscriptionState.RESTORE : SubscriptionState.NONE);
    }
}
