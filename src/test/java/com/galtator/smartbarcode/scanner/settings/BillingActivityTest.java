/*
 * Checks the billing screen as reached through the app: the slide count, dot indicator, prices and
 * delayed close button, the one-time exit dialog on back, and what purchase deliveries and the
 * success broadcast change. Store answers are simulated by setting the billing lifecycles'
 * LiveData or by calling onPurchasesUpdated directly. A stored price is written before each test,
 * and the static billing state is reset after each, because those statics outlive a single test's
 * app.
 */
package com.galtator.smartbarcode.scanner.settings;

import static com.galtator.smartbarcode.scanner.settings.AppDriver.click;
import static com.galtator.smartbarcode.scanner.settings.AppDriver.currentTab;
import static com.galtator.smartbarcode.scanner.settings.AppDriver.follow;
import static com.galtator.smartbarcode.scanner.settings.AppDriver.openBilling;
import static com.galtator.smartbarcode.scanner.settings.AppDriver.openSettings;
import static com.galtator.smartbarcode.scanner.settings.AppDriver.ripple;
import static com.galtator.smartbarcode.scanner.settings.AppDriver.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.ui.BillingActivity;
import com.galtator.smartbarcode.scanner.ui.MainActivity;
import com.galtator.smartbarcode.scanner.ui.fragment.SettingFragment;
import com.galtator.smartbarcode.scanner.ui.fragment.scanner.ScannerFragment;
import com.synnapps.carouselview.CarouselView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BillingDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    @After
    public void resetBilling() {
        AppDriver.resetBilling();
    }

    @Before
    public void storedPrice() {
        // Every test starts with $9.99 stored, the price all the text assertions below expect.
        PageMultiDexApplication.getAppPrefs().setPremiumSkuDetail("$9.99");
    }

    /** The store's answer to the subscription query (no purchase). */
    private static void storeSendsSubscriptionDetails(BillingActivity billing) throws Exception {
        Map<String, SkuDetails> details = new HashMap<>();
        // Both subscription SKUs get details with type subs and price $9.99, parsed from the JSON
        // form SkuDetails accepts; setValue runs on the test thread, which is the main thread
        // under Robolectric.
        for (String sku : new String[]{PageMultiDexApplication.basicSubscriptionSku, PageMultiDexApplication.premiumSubscriptionSku}) {
            details.put(sku, new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"price\":\"$9.99\"}"));
        }
        billing.billingLifecycle.skuDetailsMap.setValue(details);
    }

    /** The slider's and the carousel's pages are a ViewPager, their first child. */
    private static ViewPager pager(ViewGroup slider) {
        // Relies on the widget placing its ViewPager at index 0; a different layout would make
        // this cast fail.
        return (ViewPager) slider.getChildAt(0);
    }

    private static boolean selected(ImageView dot) {
        // A dot counts as selected only when its drawable was created from ic_dot_selected, so
        // another drawable reads as unselected.
        return shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.ic_dot_selected;
    }

    @Test
    public void billingScreenShowsSlidesAndPricesAndBuyingStaysUnpaid() throws Exception {
        BillingActivity billing = openBilling(startApp());
        // Five slides match five dots, and the first dot is selected at the start.
        assertEquals(5, pager(billing.sliderView).getAdapter().getCount());
        assertEquals(5, billing.pointLayout.getChildCount());
        assertTrue(selected((ImageView) billing.pointLayout.getChildAt(0)));
        assertEquals("then $9.99 per year", billing.tvBillingButtonSubTitle.getText().toString());
        assertEquals("$9.99 per year", billing.tvBillingBuyNowSubTitle.getText().toString());
        assertTrue(billing.tvPolicy.getText().toString().contains("costs $9.99 per year"));
        assertEquals(View.GONE, billing.btnClose.getVisibility());

        // after 4 s the slider has moved on, its dot follows, and the close button shows
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(1, pager(billing.sliderView).getCurrentItem());
        assertTrue(selected((ImageView) billing.pointLayout.getChildAt(1)));
        assertFalse(selected((ImageView) billing.pointLayout.getChildAt(0)));
        assertEquals(View.VISIBLE, billing.btnClose.getVisibility());

        // Load more hides itself and lifts the policy text to 100 lines so the whole text shows.
        ripple(billing.btnLoadMore);
        assertEquals(View.GONE, billing.btnLoadMore.getVisibility());
        assertEquals(100, billing.tvPolicy.getMaxLines());

        storeSendsSubscriptionDetails(billing);
        // Buy now picks the premium SKU and sets fallbackFalse; the trial then switches to the
        // basic SKU. Neither makes the user premium or starts an activity, because the billing
        // library does not deliver a purchase here.
        ripple(billing.btnBuyNow);
        assertEquals(PageMultiDexApplication.premiumSubscriptionSku, PageMultiDexApplication.defaultPremiumSku);
        assertTrue(PageMultiDexApplication.fallbackFalse);
        ripple(billing.btnTrial3Days);
        assertEquals(PageMultiDexApplication.basicSubscriptionSku, PageMultiDexApplication.defaultPremiumSku);
        assertFalse(PageMultiDexApplication.isPremium());
        assertNull(shadowOf(billing).getNextStartedActivity());
    }

    @Test
    public void backShowsTheExitDialogOnceThenTheMainScreen() throws Exception {
        MainActivity main = startApp();
        BillingActivity billing = openBilling(main);
        storeSendsSubscriptionDetails(billing);
        // With store details present, the first back shows the BillingDialog instead of leaving,
        // and its description carries the $9.99 price.
        billing.onBackPressed();
        BillingDialog dialog = (BillingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Wait! Try premium free for 3 days", ((TextView) dialog.findViewById(R.id.headerTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tvPackageDesc)).getText().toString().contains("$9.99"));
        CarouselView carousel = dialog.findViewById(R.id.carouselView);
        // The dialog's carousel has 3 pages, read through the same first-child pager.
        assertEquals(3, pager(carousel).getAdapter().getCount());

        // free trial: the purchase starts, the dialog closes, the user stays here and free
        ripple(dialog.findViewById(R.id.btnFreeTrial));
        assertFalse(dialog.isShowing());
        assertEquals(PageMultiDexApplication.basicSubscriptionSku, PageMultiDexApplication.defaultPremiumSku);
        assertNull(shadowOf(billing).getNextStartedActivity());

        // the dialog shows once: the next back goes to the main screen
        billing.onBackPressed();
        // assertSame proves the second back created no new dialog; it started MainActivity
        // instead.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        follow(billing, MainActivity.class);

        // closing the dialog leaves the screen (remote flag true)
        billing = openBilling(main);
        billing.onBackPressed();
        dialog = (BillingDialog) ShadowDialog.getLatestDialog();
        // Close dismisses the dialog and ends the screen, which starts MainActivity.
        ripple(dialog.findViewById(R.id.btnClose));
        assertFalse(dialog.isShowing());
        follow(billing, MainActivity.class);
    }

    @Test
    public void deliveredPurchaseIsRegisteredWithTheBackEnd() throws Exception {
        BillingActivity billing = openBilling(startApp());
        // The purchase is built from its JSON with an empty signature; productId and purchaseToken
        // are the fields the assertion below reads back.
        Purchase bought = new Purchase("{\"productId\":\"premium_subscription\",\"purchaseToken\":\"sub-token\",\"autoRenewing\":true}", "");
        // Response code 0 is BillingClient's OK code; calling the listener directly imitates the
        // store delivering the purchase.
        billing.billingLifecycle.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(bought));
        ShadowLooper.idleMainLooper();
        PageMultiDexApplication app = (PageMultiDexApplication) billing.getApplication();
        // The data source's registered purchases map the product id to its token.
        assertEquals("sub-token", app.getDataSource().registeredPurchases.get("premium_subscription"));
    }

    @Test
    public void successfulPurchaseBroadcastMakesTheUserPremium() throws Exception {
        MainActivity main = startApp();
        ScannerFragment scanner = currentTab(main);
        assertEquals(View.VISIBLE, scanner.btnPremium.getVisibility());
        // The scanner's premium button is plain, so click is enough to start BillingActivity from
        // main.
        click(scanner.btnPremium);
        BillingActivity billing = follow(main, BillingActivity.class);

        // setPackage makes the broadcast explicit, delivering it only to receivers in this app.
        // Once it is handled, the user is premium both in memory and in preferences, and the
        // billing screen starts MainActivity.
        main.sendBroadcast(new Intent("ACTION_SUCCESSFUL_PURCHASE").setPackage(main.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(PageMultiDexApplication.isPremium());
        assertTrue(PageMultiDexApplication.getAppPrefs().isPremium());
        follow(billing, MainActivity.class);
        // The scanner fragment kept from before the purchase hides its premium button and banner,
        // so it reacts to the change without being rebuilt.
        assertEquals(View.GONE, scanner.btnPremium.getVisibility());
        assertEquals(View.GONE, scanner.bannerAdsLayout.getVisibility());
        // A settings fragment opened afterwards also starts with the premium row and banner
        // hidden.
        SettingFragment settings = openSettings(main);
        assertEquals(View.GONE, settings.btnPremium.getVisibility());
        assertEquals(View.GONE, settings.bannerAdsLayout.getVisibility());
    }
}
