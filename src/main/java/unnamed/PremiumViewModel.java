/*
 * Looks up the remove-ads item in the billing client's loaded SKU details and emits it for the
 * screen to launch.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.android.billingclient.api.SkuDetails;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;

import java.util.Map;

/**
 * The one-time "remove ads" purchase. upgrade posts the item's SKU details on purchaseLiveData; the
 * screen hands them to the in-app billing client, which starts the purchase. Without loaded SKU
 * details nothing can be bought.
 */
public class PremiumViewModel extends AndroidViewModel {
    public final SingleLiveEvent<SkuDetails> purchaseLiveData = new SingleLiveEvent<>();

    public PremiumViewModel(Application application) {
        super(application);
    }

    public void upgrade() {
        // getValue is null until SKU details have been loaded, and the next line treats that like
        // a missing entry.
        Map<String, SkuDetails> skuDetails = ((PageMultiDexApplication) getApplication())
                .getBillingInAppLifecycle().skuDetailsMap.getValue();
        SkuDetails details = skuDetails == null ? null : skuDetails.get(PageMultiDexApplication.removeAdsSku);
        // A missing map and a missing remove-ads entry both end here: only an error is logged and
        // no purchase starts.
        if (details == null) {
            Log.e("PremiumViewModel", "Could not find SkuDetails to make purchase: " + PageMultiDexApplication.removeAdsSku);
            return;
        }
        // setValue must be called on the main thread, as LiveData requires.
        purchaseLiveData.setValue(details);
    }
}
