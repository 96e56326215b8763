/*
 * Serves the billing screen without holding billing state of its own. isPremium reads the purchase
 * list on the application-wide BillingClientLifecycle. Both buy actions go through buy, which
 * reads that lifecycle's SKU details map. Neither method answers usefully until the lifecycle has
 * loaded that data.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.inapp.billing.BillingClientLifecycle;

import java.util.List;
import java.util.Map;

/**
 * Subscription purchases of the billing screen. Buying builds the billing flow parameters from the
 * SKU details the billing client has loaded and posts them on skuToPurchase, which the screen
 * hands to the billing client; without loaded details nothing can be bought.
 */
public class BillingViewModel extends AndroidViewModel {
    /**
     * One event per purchase request, so a re-created screen does not launch the flow again.
     */
    public final SingleLiveEvent<BillingFlowParams> skuToPurchase = new SingleLiveEvent<>();

    /**
     * The SKU of the last request posted on skuToPurchase.
     */
    public String purchaseSku;

    private final BillingClientLifecycle billingLifecycle;

    public BillingViewModel(Application application) {
        super(application);
        // The cast requires the app's Application to be PageMultiDexApplication; any other class
        // makes construction throw ClassCastException.
        billingLifecycle = ((PageMultiDexApplication) application).getBillingLifecycle();
    }

    /**
     * True when the billing client reports a purchased basic or premium subscription.
     */
    public boolean isPremium() {
        // getValue is a snapshot at call time and is null before the first purchase update.
        List<Purchase> purchases = billingLifecycle.purchaseUpdates.getValue();
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases do not count; one purchased item holding either SKU is enough.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && (purchase.getSkus().contains(PageMultiDexApplication.basicSubscriptionSku)
                    || purchase.getSkus().contains(PageMultiDexApplication.premiumSubscriptionSku))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The premium subscription ("buy now").
     */
    public void buyFullVersion() {
        buy(PageMultiDexApplication.premiumSubscriptionSku);
    }

    /**
     * The basic subscription, which starts with the free trial.
     */
    public void startFreeTrial() {
        buy(PageMultiDexApplication.basicSubscriptionSku);
    }

    private void buy(String sku) {
        // A null map (details not yet loaded) and a missing key both reach the log-and-return
        // branch, so a tap before loading does nothing.
        Map<String, SkuDetails> skuDetails = billingLifecycle.skuDetailsMap.getValue();
        SkuDetails details = skuDetails == null ? null : skuDetails.get(sku);
        if (details == null) {
            Log.e("BillingViewModel", "Could not find SkuDetails to make purchase: " + sku);
            return;
        }
        // Set before the event is posted, so it already matches the request when anything reacts
        // to that event.
        purchaseSku = sku;
        skuToPurchase.setValue(BillingFlowParams.newBuilder().setSkuDetails(details).build());
    }
}
