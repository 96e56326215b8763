/*
 * Buys the single one-time item by reusing the parent's billing client and callbacks.
 * querySkuDetails asks the store about the one configured SKU and passes this object as the answer
 * listener. handlePurchase turns details the caller already holds into flow parameters for the
 * parent's launchBillingFlow. queryPurchases is overridden with an empty body, so the parent's own
 * purchase query never runs for this object.
 */
package com.galtator.smartbarcode.scanner.inapp.billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;

import java.util.Collections;

/**
 * The one-time "remove ads" item through the Google Play Billing Library. It follows the observing
 * screen's lifecycle and makes the user premium with the same steps as the subscriptions'
 * BillingClientLifecycle, whose client, listeners and purchase handling it shares.
 */
public class BillingInAppClientLifecycle extends BillingClientLifecycle {

    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance, never a partly constructed one.
     */
    public static volatile BillingInAppClientLifecycle INSTANCE;

    public static BillingInAppClientLifecycle getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (BillingInAppClientLifecycle.class) {
                // Checked again under the lock because another thread may have built the instance
                // between the first check and taking the lock.
                if (INSTANCE == null) {
                    INSTANCE = new BillingInAppClientLifecycle(application);
                }
            }
        }
        return INSTANCE;
    }

    public BillingInAppClientLifecycle(Application application) {
        super(application);
    }

    /**
     * The item's SKU details; the answer is posted on skuDetailsMap.
     */
    @Override
    public void querySkuDetails() {
        Log.d("BillingInAppLifecycle", "querySkuDetails: " + PageMultiDexApplication.removeAdsSku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // The item is looked up as the "inapp" type, not as a subscription.
        params.setType("inapp");
        params.setSkusList(Collections.singletonList(PageMultiDexApplication.removeAdsSku));
        // The query runs asynchronously, and the answer arrives in this object's listener
        // callback, inherited from the parent.
        billingClient.querySkuDetailsAsync(params.build(), this);
    }

    /**
     * The item's purchases reach this client through its purchase listener only.
     */
    @Override
    public void queryPurchases() {
    }

    /**
     * Starts the store's purchase flow for the item.
     */
    public void handlePurchase(Activity activity, SkuDetails skuDetails) {
        launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }
}
