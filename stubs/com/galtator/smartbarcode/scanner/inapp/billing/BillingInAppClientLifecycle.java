// Stand-in for the app's in-app (one-time item) billing client, whose source is missing. There is
// no Play Store here: no SKU details ever load and a purchase request answers unpaid (it is logged
// and nothing is bought).
package com.galtator.smartbarcode.scanner.inapp.billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.SkuDetails;

import java.util.Map;

public class BillingInAppClientLifecycle implements LifecycleObserver {
    private static volatile BillingInAppClientLifecycle INSTANCE;

    /** SKU details of the in-app items, by SKU; the stand-in never loads any. */
    public final MutableLiveData<Map<String, SkuDetails>> skuDetailsMap = new MutableLiveData<>();

    private BillingInAppClientLifecycle() {
    }

    public static BillingInAppClientLifecycle getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (BillingInAppClientLifecycle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingInAppClientLifecycle();
                }
            }
        }
        return INSTANCE;
    }

    /** Would start the store's purchase flow for the item; here it answers unpaid. */
    public void handlePurchase(Activity activity, SkuDetails skuDetails) {
        Log.i("BillingInAppLifecycle", "handlePurchase: no store, not purchased: " + skuDetails.getSku());
    }
}
