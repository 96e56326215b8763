/*
 * Wraps the Play Billing client for subscriptions as a process-wide singleton driven by lifecycle
 * events. ON_CREATE builds a client with this object as purchase listener and starts connecting,
 * and a successful setup queries both SKU details and existing subscriptions. Query results and
 * live purchase updates both pass through processPurchases, which acknowledges purchased items and
 * posts the list to two LiveData fields. SKU details go to skuDetailsMap and their prices to app
 * prefs. Premium status is written to PageMultiDexApplication and its prefs when an acknowledge
 * succeeds, or when a purchase arrives while fallbackFalse is set; in that case an event is also
 * logged and ACTION_SUCCESSFUL_PURCHASE is broadcast. Every call that touches billingClient needs
 * create() to have run first, since the field is null until then.
 */
package com.galtator.smartbarcode.scanner.inapp.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventLogger;
import unnamed.SingleLiveEvent;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import androidx.lifecycle.Lifecycle;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import androidx.lifecycle.LifecycleObserver;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Permits application to access the Google Play Billing Library.
 */
public class BillingClientLifecycle implements
        LifecycleObserver,
        PurchasesUpdatedListener,
        BillingClientStateListener,
        SkuDetailsResponseListener {

    /**
     * Single event carrying each processed purchase list
     */
    public SingleLiveEvent<List<Purchase>> purchasesLiveData = new SingleLiveEvent<>();

    /**
     * LiveData of the processed purchase list
     */
    public MutableLiveData<List<Purchase>> purchaseUpdates = new MutableLiveData<>();

    /**
     * LiveData that maps SkuDetail objects to a SKU
     */
    public MutableLiveData<Map<String, SkuDetails>> skuDetailsMap = new MutableLiveData<>();

    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed instance from
     * other threads.
     */
    public static volatile BillingClientLifecycle INSTANCE;

    public Application application;

    public BillingClient billingClient;

    /**
     * Only the first caller's Application is stored; later arguments are ignored once INSTANCE
     * exists.
     */
    public static BillingClientLifecycle getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (BillingClientLifecycle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingClientLifecycle(application);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Does not create the BillingClient; that happens in create() on ON_CREATE.
     */
    public BillingClientLifecycle(Application application) {
        this.application = application;
    }

    /**
     * BillingClient lifecycle on_create event
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        // Each ON_CREATE builds a new client and replaces the previous reference.
        Log.d("BillingLifecycle", "ON_CREATE");

        // Create a new BillingClient in onCreate()
        // Since the BillingClient can only be used once, we need to create a new instance
        // After we close the connection to the billing flow
        BillingClient.Builder builder = BillingClient.newBuilder(application);
        // Makes this object receive onPurchasesUpdated for every purchase flow started through
        // this client.
        builder.setListener(this);
        builder.enablePendingPurchases();
        billingClient = builder.build();
        if(!billingClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient: Start connection...");
            // Connection is asynchronous; the outcome arrives in onBillingSetupFinished or
            // onBillingServiceDisconnected.
            billingClient.startConnection(this);
        }
    }

    /**
     * BillingClient lifecycle on_destroy event
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d("BillingLifecycle", "ON_DESTROY");
        // Only a ready client is closed; a client still connecting is left as is.
        if (billingClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
    }

    /**
     * Called when the billing setup is done
     * @param billingResult
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int response = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        Log.d("BillingLifecycle", "onBillingSetupFinished: " + response + " " + debugMessage);

        // Any other setup code is only logged, and nothing here retries the connection.
        if (response == 0) { // OK
            // The BillingClient is setup successfully
            // Get sku details and buy products (sku) from the launch Billing Flow
            querySkuDetails();
            // Runs right after the asynchronous SKU query is issued, so existing subscriptions may
            // be processed before prices arrive.
            queryPurchases();
        }
    }

    /**
     * Notifies the listener that the connection to the Google Play Service has been lost
     */
    @Override
    public void onBillingServiceDisconnected() {
        // Only logged; no reconnect is attempted here.
        Log.d("BillingLifecycle", "onBillingServiceDisconnected");
    }

    /**
     * Query Google Play Billing for existing purchases
     */
    public void queryPurchases() {
        // Only logs; the query below still runs.
        if (!billingClient.isReady()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
        }
        Log.d("BillingLifecycle", "queryPurchases: SUBS");
        // Synchronous query for subscription-type purchases.
        Purchase.PurchasesResult result = billingClient.queryPurchases("subs");

        if (result == null) {
            Log.i("BillingLifecycle", "queryPurchases: null purchase result");
            // A null result and a null list both reach processPurchases as null, which still posts
            // null to the LiveData fields.
            processPurchases(null);
        } else {
            if (result.getPurchasesList() == null) {
                Log.i("BillingLifecycle", "queryPurchases: null purchase list");
                processPurchases(null);
            } else {
                processPurchases(result.getPurchasesList());
            }
        }
    }

    /**
     * Acknowledge each purchase and post the purchase list to the LiveData.
     * @param purchases
     */
    public final void processPurchases(List<Purchase> purchases) {
        if(null != purchases) {
            Log.d("BillingLifecycle", "processPurchases: " + purchases.size() + " purchase(s)");
            for (Purchase item : purchases) {
                // Only items in the purchased state trigger an acknowledge request, and each
                // request's asynchronous result may set premium.
                if (item.getPurchaseState() == 1) { // PURCHASED
                    acknowledgePurchase(item.getPurchaseToken());
                }
            }
        }
        else {
            Log.d("BillingLifecycle", "processPurchases: with no purchases");
        }
        // LiveData: Update purchases by resetting values of the live data
        if(isPurchaseListUnchanged(purchases)) {
            Log.d("BillingLifecycle", "processPurchases: Purchase list has not changed");
            return;
        }
        // postValue delivers on the main thread, so observers may see the value after this method
        // returns; null is posted as is.
        purchasesLiveData.postValue(purchases);
        purchaseUpdates.postValue(purchases);
        if(null != purchases) {
            // Counts reflect each purchase's state before the acknowledge requests above complete,
            // since those are asynchronous.
            logAcknowledgementStatus(purchases);
        }
    }

    /**
     * Called when purchases are updated
     * @param result
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (null == result) {
            Log.wtf("BillingLifecycle", "onPurchasesUpdated: null BillingResult");
            return;
        }
        int response = result.getResponseCode();
        String debugMessage = result.getDebugMessage();
        Log.d("BillingLifecycle", "onPurchasesUpdated: " + response + ", " + debugMessage);
        // Response codes without a case here, such as errors other than 5, are ignored without
        // logging beyond the line above.
        switch (response) {
            case 0: // OK
                if (null == purchases) {
                    Log.d("BillingLifecycle", "onPurchasesUpdated: null purchase list");
                    // Empty list
                    processPurchases(null);
                } else {
                    // Valid purchase list
                    processPurchases(purchases);
                    // fallbackFalse works as a one-shot flag: it is cleared here, so only the
                    // first successful update with a purchased item sets premium, logs and
                    // broadcasts until something sets it again.
                    if(PageMultiDexApplication.fallbackFalse && hasPurchasedItem(purchases)) {
                        PageMultiDexApplication.fallbackFalse = false;
                        PageMultiDexApplication.setPremium(true);
                        PageMultiDexApplication.getAppPrefs().setPremium(true);
                        Bundle param = new Bundle();
                        param.putString("package", PageMultiDexApplication.defaultPremiumSku);
                        param.putString("country", PageMultiDexApplication.getAppPrefs().getCountry());
                        // defaultTrue chooses which of the two success event names is logged.
                        if(PageMultiDexApplication.defaultTrue) {
                             EventLogger.logEventWithParams("a202011_bar_code_1_close_billing_dialog_success", param);
                        } else {
                             EventLogger.logEventWithParams("a202011_bar_code_1_close_billing_activity_success", param);
                        }
                        Intent intent = new Intent();
                        intent.setAction("ACTION_SUCCESSFUL_PURCHASE");
                        // Sent as an implicit broadcast with only an action, for receivers
                        // registered elsewhere.
                        PageMultiDexApplication.getAppContext().sendBroadcast(intent);

                    }
                }
                break;
            case 1: // USER_CANCELED
                // The user pressed back or the user cancelled the dialog
                Log.i("BillingLifecycle", "onPurchasesUpdated: User canceled the purchase");
                // The same one-shot flag is cleared on cancel, so later updates do not log the
                // cancel event again.
                if(PageMultiDexApplication.fallbackFalse) {
                    PageMultiDexApplication.fallbackFalse = false;
                    Bundle param = new Bundle();
                    param.putString("package", PageMultiDexApplication.defaultPremiumSku);
                    param.putString("country", PageMultiDexApplication.getAppPrefs().getCountry());
                    if(PageMultiDexApplication.defaultTrue) {
                        EventLogger.logEventWithParams("a202011_bar_code_1_close_billing_dialog_cancel", param);
                    } else {
                        EventLogger.logEventWithParams("a202011_bar_code_1_close_billing_activity_cancel", param);
                    }
                }
                break;
            case 7: // ITEM_ALREADY_OWNED
                Log.i("BillingLifecycle", "onPurchasesUpdated: The user already owns this item");
                break;
            case 5: // DEVELOPER_ERROR
                Log.e("BillingLifecycle", "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
    }

    /**
     * Returns true if the list contains a purchase in the purchased state
     * @param purchases
     * @return
     */
    private boolean hasPurchasedItem(List<Purchase> purchases) {
        // Stops at the first purchased item; an empty list returns false.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == 1) { // PURCHASED
                return true;
            }
        }
        return false;
    }

    /**
     * Always reports the purchase list as changed
     * @param newPurchases
     * @return
     */
    public final boolean isPurchaseListUnchanged(List<Purchase> newPurchases) {
        // Constant false, so processPurchases always posts, even when the list is identical to the
        // last one.
        return false;
    }

    /**
     * Log the number of purchases that are acknowledged and not acknowledged
     * @param purchases
     */
    public final void logAcknowledgementStatus(List<Purchase> purchases) {

        // Counts every purchase regardless of purchase state, pending items included.
        int ack_yes = 0;
        int ack_no = 0;
        for (Purchase purchase : purchases) {
            if (purchase.isAcknowledged()) {
                ack_yes++;
            } else {
                ack_no++;
            }
        }
        Log.d("BillingLifecycle", "logAcknowledgementStatus: acknowledged=" + ack_yes +
                " unacknowledged=" + ack_no);
    }

    /**
     * Acknowledges the purchase with the given token
     * @param purchaseToken
     */
    public void acknowledgePurchase(String purchaseToken) {
        Log.d("BillingLifecycle", "acknowledgePurchase");
        AcknowledgePurchaseParams.Builder paramsBuilder = AcknowledgePurchaseParams.newBuilder();
        paramsBuilder.setPurchaseToken(purchaseToken);
        AcknowledgePurchaseParams params = paramsBuilder.build();
        // The response arrives asynchronously on the listener, not before this method returns.
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                int response = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                Log.d("BillingLifecycle", "acknowledgePurchase: " + response + " " + debugMessage);
                // Only an OK acknowledge sets premium; failures are logged and leave the stored
                // flag unchanged.
                if(response == 0) { // OK
                    PageMultiDexApplication.setPremium(true);
                    PageMultiDexApplication.getAppPrefs().setPremium(true);
                }
            }
        });
    }

    /**
     * A list of skuDetails can be queried using the productIds list when the connection
     * to BillingClient is made in onCreate
     * BillingClient must be ready
     */
    public void querySkuDetails() {
        Log.d("BillingLifecycle", "querySkuDetails");
        // Exactly two subscription SKUs are requested, and their ids come from
        // PageMultiDexApplication.
        List<String> skuIdList = new ArrayList<>();
        skuIdList.add(PageMultiDexApplication.basicSubscriptionSku);
        skuIdList.add(PageMultiDexApplication.premiumSubscriptionSku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setType("subs");
        params.setSkusList(skuIdList);
        SkuDetailsParams skuDetailsParams = params.build();
        // Make the request for product details
        // Call is asynchronous
        Log.i("BillingLifecycle", "querySkuDetailsAsync");
        // Results come back in onSkuDetailsResponse on this object.
        billingClient.querySkuDetailsAsync(skuDetailsParams, this);
    }

    @Override
     public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if(null == billingResult) {
            Log.wtf("BillingLifecycle", "onSkuDetailsResponse: null BillingResult");
            return;
        }
        int response = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (response) {
            case 0: // OK
                Log.i("BillingLifecycle", "onSkuDetailsResponse: " + response + " " + debugMessage);
                if (null == skuDetailsList) {
                    Log.w("BillingLifecycle", "onSkuDetailsResponse: null SkuDetails list");
                    // An empty map rather than null is posted, so observers of skuDetailsMap
                    // always get a non-null map on OK.
                    skuDetailsMap.postValue(Collections.<String, SkuDetails>emptyMap());
                } else {
                    Map<String, SkuDetails> newSkuDetailsMapList = new HashMap<>();
                    for(SkuDetails skuDetails : skuDetailsList) {
                        // Keyed by SKU id; if the list repeats a SKU, the later entry replaces the
                        // earlier one.
                        newSkuDetailsMapList.put(skuDetails.getSku(), skuDetails);
                        if(skuDetails.getSku().equals(PageMultiDexApplication.basicSubscriptionSku)) {
                            // Only the formatted price string is persisted, per SKU, and SKUs
                            // matching neither id are kept in the map only.
                            PageMultiDexApplication.getAppPrefs().setBasicSkuDetail(skuDetails.getPrice());
                        } else if(skuDetails.getSku().equals(PageMultiDexApplication.premiumSubscriptionSku)) {
                            PageMultiDexApplication.getAppPrefs().setPremiumSkuDetail(skuDetails.getPrice());
                        }
                    }
                    skuDetailsMap.postValue(newSkuDetailsMapList);
                    Log.i("BillingLifecycle", "onSkuDetailsResponse: count " + newSkuDetailsMapList.size());
                }
                break;
            // Error codes are logged and skuDetailsMap keeps its previous value.
            case -1: // SERVICE_DISCONNECTED
            case 2: // SERVICE_UNAVAILABLE
            case 3: // BILLING_UNAVAILABLE
            case 4: // ITEM_UNAVAILABLE
            case 5: // DEVELOPER_ERROR
            case 6: // ERROR
                Log.e("BillingLifecycle", "onSkuDetailsResponse: " + response + " " + debugMessage);
                break;
            case 1: // USER_CANCELED
                Log.i("BillingLifecycle", "onSkuDetailsResponse: " + response + " " + debugMessage);
                break;
            default:
                // Any code not listed above is logged at wtf level.
                Log.wtf("BillingLifecycle", "onSkuDetailsResponse: " + response + " " + debugMessage);
                break;
        }
    }

    /**
     * Starts a billing flow and returns its response code
     * @param activity
     * @param params
     * @return
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i("BillingLifecycle", "launchBillingFlow: sku: " + PageMultiDexApplication.defaultPremiumSku);
        // Only logs; the flow is still launched on a client that is not ready.
        if(!billingClient.isReady()) {
            Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready");
        }
        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        int response = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d("BillingLifecycle", "launchBillingFlow: BillingResponse " + response + " " + debugMessage);
        // Returns the launch code only; the purchase outcome arrives later through
        // onPurchasesUpdated.
        return response;
    }

}
