/*
 * Watches the billing client's purchase updates and turns each delivered list into a
 * SubscriptionState, also remembering which purchase that state concerns. registerPurchase is a
 * separate path that passes a purchase's SKU and token on to the application's interactor.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;

import java.util.List;

/**
 * Subscription purchases the billing client delivers, and which subscription message the settings
 * screen shows. Grace period and account hold are known only to a subscription server, which the
 * back end here does not have, so those two states never come up.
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
        // Starts at NONE so that observers see a value before any purchase list arrives.
        subscriptionState.setValue(SubscriptionState.NONE);
        // A MediatorLiveData observes its sources only while it has active observers, so updates
        // are taken in only while a screen observes subscriptionState.
        subscriptionState.addSource(((PageMultiDexApplication) application).getBillingLifecycle().purchaseUpdates,
                new Observer<List<Purchase>>() {
                    @Override
                    public void onChanged(List<Purchase> purchases) {
                        updateState(purchases);
                    }
                });
    }

    /**
     * Hands a delivered purchase on to the subscription back end; the billing client has already
     * acknowledged it.
     */
    public void registerPurchase(String sku, String purchaseToken) {
        Log.d("PurchaseViewModel", "registerPurchase: " + sku);
        ((PageMultiDexApplication) getApplication()).getInteractor().registerPurchase(sku, purchaseToken);
    }

    private void updateState(List<Purchase> purchases) {
        // Cleared on every update, so a purchase no longer in the list stops being restorable.
        restorablePurchase = null;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending and auto-renewing purchases are skipped. When several match, the last
                // one in the list wins; for example, [A renewing, B not, C not] gives C.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAutoRenewing()) {
                    restorablePurchase = purchase;
                }
            }
        }
        // A null list also ends here, as NONE.
        subscriptionState.setValue(restorablePurchase != null ? SubscriptionState.RESTORE : SubscriptionState.NONE);
    }
}
