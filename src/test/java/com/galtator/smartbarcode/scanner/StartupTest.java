/*
 * Robolectric tests of PageMultiDexApplication's startup: ad set-up by premium state, values from
 * the config fetch, the country lookup against CountryServer, the app-open ad on foregrounding,
 * and purchase updates. Results are read from static state, stored preferences, ShadowLog lines
 * and sent broadcasts, so setUp clears the log before each test.
 */
package com.galtator.smartbarcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.galtator.smartbarcode.scanner.help.AppOpenManager;
import com.galtator.smartbarcode.scanner.inapp.billing.BillingClientLifecycle;
import com.galtator.smartbarcode.scanner.ui.SplashActivity;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import server.CountryServer;

/**
 * Robolectric creates this Application and runs its onCreate before each test; the tests call
 * onCreate again to run startup once more under state they have set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageMultiDexApplication.class)
public class StartupTest {
    private static CountryServer countryServer;
    private PageMultiDexApplication app;

    @BeforeClass
    public static void startCountryServer() throws Exception {
        countryServer = CountryServer.start();
    }

    @AfterClass
    public static void stopCountryServer() {
        countryServer.stop();
    }

    @Before
    public void setUp() {
        app = (PageMultiDexApplication) RuntimeEnvironment.getApplication();
        // Runs work posted by the Robolectric-driven onCreate, then clears the log, so the counts
        // see only the test's own calls.
        ShadowLooper.idleMainLooper();
        ShadowLog.reset();
    }

    /**
     * Counts observers on the process lifecycle; the cast relies on ProcessLifecycleOwner using a
     * LifecycleRegistry.
     */
    private static int observers() {
        return ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount();
    }

    private static long logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }

    @Test
    public void onCreateStartsAdsForFreeUsersOnly() {
        // before is taken after the automatic onCreate, so before + 1 means this explicit call
        // added one observer.
        int before = observers();
        app.onCreate();
        assertFalse(PageMultiDexApplication.isPremium());
        assertEquals(1, logged("AdsManager", "init"));
        assertEquals(before + 1, observers());

        ShadowLog.reset();
        PageMultiDexApplication.getAppPrefs().setPremium(true);
        app.onCreate();
        assertTrue(PageMultiDexApplication.isPremium());
        // The log was cleared and the user is premium, so there is no ads init line; the count
        // still reads before + 1, so the premium start added no observer.
        assertEquals(0, logged("AdsManager", "init"));
        assertEquals(before + 1, observers());
    }

    @Test
    public void remoteConfigFetchAppliesDefaultsFile() {
        // These values differ from the fetched ones, so each assertion below shows that the fetch
        // overwrote them.
        PageMultiDexApplication.setSubCase(7);
        PageMultiDexApplication.setOpenAdsEnabled(false);
        PageMultiDexApplication.setKeepNotification(0);
        PageMultiDexApplication.basicSubscriptionSku = "old";
        PageMultiDexApplication.premiumSubscriptionSku = "old";
        PageMultiDexApplication.removeAdsSku = "old";
        app.onCreate();
        // The values arrive through the fetch listener, after onCreate has returned.
        assertEquals(7, PageMultiDexApplication.getSubCase());
        // Running the main looper delivers the fetch result, and each value below then comes from
        // the defaults.
        ShadowLooper.idleMainLooper();
        assertEquals(1, PageMultiDexApplication.getSubCase());
        assertTrue(PageMultiDexApplication.isOpenAdsEnabled());
        assertEquals(1, PageMultiDexApplication.getKeepNotification());
        assertEquals("basic_subscription", PageMultiDexApplication.basicSubscriptionSku);
        assertEquals("premium_subscription", PageMultiDexApplication.premiumSubscriptionSku);
        assertEquals("remove_ads_item", PageMultiDexApplication.removeAdsSku);
    }

    /**
     * Sets the country code to empty and reruns onCreate to start a lookup. It then polls up to
     * 200 times, 25 ms apart (about 5 s), and idles the main looper each time so callbacks posted
     * there run, until getCountry() is non-empty.
     */
    private void lookUpCountry() throws InterruptedException {
        PageMultiDexApplication.getAppPrefs().setCountryCode("");
        app.onCreate();
        for (int i = 0; i < 200 && PageMultiDexApplication.getAppPrefs().getCountry().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @Test
    public void countryLookupStoresCodeAndLogsFirstTimeOnly() throws Exception {
        // The lookup of the application's own start may have answered before ShadowLog.reset():
        // start this test as a first install.
        PageMultiDexApplication.getAppPrefs().setFirstCountryEvent(true);
        lookUpCountry();
        assertEquals("US", PageMultiDexApplication.getAppPrefs().getCountry());
        // US is what the lookup against CountryServer yields, and the analytics event is logged
        // once.
        assertEquals(1, logged("Analytics", "a202011_bar_code_1_country"));

        // The log is not cleared between the two lookups, so the count staying at 1 shows that the
        // second lookup logged no event.
        lookUpCountry();
        assertEquals("US", PageMultiDexApplication.getAppPrefs().getCountry());
        assertEquals(1, logged("Analytics", "a202011_bar_code_1_country"));
    }

    @Test
    public void appComingToForegroundAsksFreeUsersForAnAdAndShowsNone() {
        PageMultiDexApplication.getAppPrefs().setPremium(false);
        app.onCreate();
        // The provider lifecycle-process declares in the manifest, which Robolectric does not start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // setup drives SplashActivity to resumed, bringing the process to the foreground, where
        // the app-open ad manager tries a load.
        ActivityController<SplashActivity> activity = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The test allows more than one load attempt; each is logged with no ad, so none is shown.
        assertTrue(logged("AppOpenAd", "load " + PageMultiDexApplication.admobOpenAdId + ": no ad") >= 1);
        activity.pause().stop().destroy();

        PageMultiDexApplication.setPremium(true);
        // A fresh manager while the user is premium: calling onStart directly leaves both
        // loadCallback and appOpenAd null, so no load was started.
        AppOpenManager premium = new AppOpenManager(app);
        premium.onStart();
        assertNull(premium.loadCallback);
        assertNull(premium.appOpenAd);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private boolean purchaseBroadcastSent() {
        // Scans every broadcast the app sent during this test for the purchase action.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("ACTION_SUCCESSFUL_PURCHASE".equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void purchaseUpdateDuringPendingFlowMakesUserPremium() throws Exception {
        BillingClientLifecycle billing = app.getBillingLifecycle();
        // As the billing screen does: the screen's lifecycle creates the billing client.
        Robolectric.buildActivity(ComponentActivity.class).setup().get().getLifecycle().addObserver(billing);
        assertNotNull(billing.billingClient);
        PageMultiDexApplication.setPremium(false);

        // fallbackFalse is set true before each update, so the test can see whether that update
        // clears it.
        PageMultiDexApplication.fallbackFalse = true;
        // Response code 1 is not OK and comes with no purchases: the user stays free,
        // fallbackFalse is cleared and no purchase broadcast goes out.
        billing.onPurchasesUpdated(result(1), null);
        assertFalse(PageMultiDexApplication.isPremium());
        assertFalse(PageMultiDexApplication.fallbackFalse);
        assertFalse(purchaseBroadcastSent());

        PageMultiDexApplication.fallbackFalse = true;
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"premium_subscription\","
                + "\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");
        // With code 0 (OK), the update marks the user premium in both static state and stored
        // preferences and broadcasts the purchase.
        billing.onPurchasesUpdated(result(0), Collections.singletonList(purchase));
        assertTrue(PageMultiDexApplication.isPremium());
        assertTrue(PageMultiDexApplication.getAppPrefs().isPremium());
        assertTrue(purchaseBroadcastSent());
    }
}
