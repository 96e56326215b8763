/*
 * Exercises the settings tab inside MainActivity. It covers switches that write the preferences
 * the scanner reads, the share, policy and rate rows and the intents they start, and how the
 * premium row, subscription messages and premium dialog follow billing state. Subscription case,
 * premium flag and store answers are set through PageMultiDexApplication's statics and the billing
 * lifecycles' LiveData. resetBilling returns them to their starting values after each test, since
 * they would otherwise carry into the next one.
 */
package com.galtator.smartbarcode.scanner.settings;

import static com.galtator.smartbarcode.scanner.settings.AppDriver.click;
import static com.galtator.smartbarcode.scanner.settings.AppDriver.currentTab;
import static com.galtator.smartbarcode.scanner.settings.AppDriver.openSettings;
import static com.galtator.smartbarcode.scanner.settings.AppDriver.ripple;
import static com.galtator.smartbarcode.scanner.settings.AppDriver.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.ui.BillingActivity;
import com.galtator.smartbarcode.scanner.ui.MainActivity;
import com.galtator.smartbarcode.scanner.ui.fragment.SettingFragment;
import com.galtator.smartbarcode.scanner.ui.fragment.scanner.ScannerFragment;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
import unnamed.PremiumDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @After
    public void resetBilling() {
        AppDriver.resetBilling();
    }

    @Test
    public void switchesShowAndStoreTheSettingsTheScannerUses() throws Exception {
        MainActivity main = startApp();
        AppPreferences prefs = PageMultiDexApplication.getAppPrefs();
        SettingFragment settings = openSettings(main);
        // Values on first start: beep off, vibrate on, copy to clipboard off.
        assertFalse(settings.scBeep.isChecked());
        assertTrue(settings.scVibrate.isChecked());
        assertFalse(settings.scCopyClipboard.isChecked());

        // Each click flips its switch, and the preference is written within the click, since no
        // looper idle comes before the checks.
        settings.scBeep.performClick();
        settings.scVibrate.performClick();
        settings.scCopyClipboard.performClick();
        assertTrue(prefs.isBeepEnabled());
        assertFalse(prefs.isVibrateEnabled());
        assertTrue(prefs.isCopyToClipboardEnabled());

        // Back returns to the scanner tab, whose fragment now holds the new beep and vibrate
        // values.
        click(settings.btnBack);
        ScannerFragment scanner = currentTab(main);
        assertTrue(scanner.beepEnabled);
        assertFalse(scanner.vibrateEnabled);
        assertTrue(scanner.historyEnabled);

        // A new settings fragment reads the switches back from preferences, so the flipped values
        // survive a reopen.
        settings = openSettings(main);
        assertTrue(settings.scBeep.isChecked());
        assertFalse(settings.scVibrate.isChecked());
        assertTrue(settings.scCopyClipboard.isChecked());
    }

    @Test
    public void rateShareAndPolicyOpenTheirPages() throws Exception {
        MainActivity main = startApp();
        SettingFragment settings = openSettings(main);
        ShadowActivity screen = shadowOf(main);
        // The store path shared by the share text, the market link and the web fallback.
        String page = "details?id=" + main.getPackageName();

        click(settings.btnShare);
        // Share goes through a chooser that wraps an ACTION_SEND whose text ends with the store
        // web link.
        Intent chooser = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + page));

        click(settings.btnPolicy);
        assertEquals(main.getString(R.string.privacy_policy_url), screen.getNextStartedActivity().getDataString());

        click(settings.btnRate);
        // Before activity checks are turned on, Robolectric records any started intent, so the
        // market link is what the rate row starts first.
        assertEquals("market://" + page, screen.getNextStartedActivity().getDataString());

        // Without a store app the store's web page opens in the browser.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser only for the web form of the store page, so of the two links only
        // that one resolves.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checks on, starting an intent that no activity resolves throws. The market link now
        // fails and the rate row falls back to the web page.
        shadowOf(main.getApplication()).checkActivities(true);
        click(settings.btnRate);
        assertEquals(web.getDataString(), screen.getNextStartedActivity().getDataString());
    }

    @Test
    public void premiumRowLeadsToTheBillingScreenOrThePremiumDialog() throws Exception {
        MainActivity main = startApp();
        SettingFragment settings = openSettings(main);
        assertEquals(View.VISIBLE, settings.btnPremium.getVisibility());
        // the unpaid stand-in: no subscription, so no subscription message
        assertEquals(View.GONE, settings.btnRestoreMessage.getVisibility());
        // Grace-period and account-hold messages also stay hidden while there is no purchase.
        assertEquals(View.GONE, settings.btnGracePeriodMessage.getVisibility());
        assertEquals(View.GONE, settings.btnAccountHoldMessage.getVisibility());

        click(settings.btnPremium);
        // In subscription case 1, the value resetBilling restores, the premium row starts
        // BillingActivity.
        assertEquals(BillingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Case 2 changes the row: its label becomes remove ads, and a tap opens PremiumDialog
        // instead of starting an activity.
        PageMultiDexApplication.setSubCase(2);
        settings = openSettings(main);
        assertEquals(main.getString(R.string.remove_ads), settings.tvLabelPremium.getText().toString());
        click(settings.btnPremium);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // With the premium flag set, a settings fragment opened afterwards hides the premium row.
        PageMultiDexApplication.setPremium(true);
        assertEquals(View.GONE, openSettings(main).btnPremium.getVisibility());
    }

    @Test
    public void cancelledSubscriptionShowsTheRestoreMessageLeadingToTheStore() throws Exception {
        MainActivity main = startApp();
        PageMultiDexApplication app = (PageMultiDexApplication) main.getApplication();
        SettingFragment settings = openSettings(main);
        // the store reports a paid subscription that will not renew
        Purchase cancelled = new Purchase("{\"productId\":\"premium_subscription\",\"purchaseToken\":\"t\",\"autoRenewing\":false}", "");
        // LiveData's setValue notifies active observers at once, so the settings fragment updates
        // its messages before the next line.
        app.getBillingLifecycle().purchaseUpdates.setValue(Collections.singletonList(cancelled));
        assertEquals(View.VISIBLE, settings.btnRestoreMessage.getVisibility());
        assertEquals(View.GONE, settings.btnGracePeriodMessage.getVisibility());
        click(settings.btnRestoreMessage);
        // The restore message opens the store's subscriptions page, filtered by the SKU and this
        // package.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=premium_subscription&package="
                + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * The premium dialog buys the in-app item through the billing library, which answers unpaid
     * here; the store's delivery of the purchased item (the test's own call) makes the user premium.
     */
    @Test
    public void premiumDialogStartsTheInAppPurchaseAndADeliveredItemMakesThePremium() throws Exception {
        MainActivity main = startApp();
        PageMultiDexApplication app = (PageMultiDexApplication) main.getApplication();
        // the store's answer to the item query (no purchase)
        SkuDetails item = new SkuDetails("{\"productId\":\"remove_ads_item\",\"type\":\"inapp\",\"price\":\"$2.99\"}");
        // Gives the in-app lifecycle details for the item, so the dialog's upgrade has a product
        // to buy.
        app.getBillingInAppLifecycle().skuDetailsMap.setValue(Collections.singletonMap("remove_ads_item", item));
        PageMultiDexApplication.setSubCase(2);
        SettingFragment settings = openSettings(main);
        click(settings.btnPremium);
        PremiumDialog dialog = (PremiumDialog) ShadowDialog.getLatestDialog();
        // Upgrade closes the dialog, selects the item's SKU and sets fallbackFalse before
        // launching the flow.
        click(dialog.findViewById(R.id.btnUpgrade));
        assertFalse(dialog.isShowing());
        assertEquals("remove_ads_item", PageMultiDexApplication.defaultPremiumSku);
        assertTrue(PageMultiDexApplication.fallbackFalse);
        // The log line proves launchBillingFlow was reached and that its response was logged under
        // the BillingLifecycle tag.
        assertTrue(ShadowLog.getLogsForTag("BillingLifecycle").stream()
                .anyMatch(log -> log.msg.startsWith("launchBillingFlow: BillingResponse")));
        assertFalse(PageMultiDexApplication.isPremium());
        assertFalse(PageMultiDexApplication.getAppPrefs().isPremium());

        Purchase bought = new Purchase("{\"productId\":\"remove_ads_item\",\"purchaseToken\":\"item-token\"}", "");
        // Delivering the item with response code 0 through the in-app lifecycle's listener is what
        // makes the user premium.
        app.getBillingInAppLifecycle().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(bought));
        ShadowLooper.idleMainLooper();
        assertTrue(PageMultiDexApplication.isPremium());
        assertTrue(PageMultiDexApplication.getAppPrefs().isPremium());
        // Delivery clears fallbackFalse again and hides the premium row of the fragment already on
        // screen.
        assertFalse(PageMultiDexApplication.fallbackFalse);
        assertEquals(View.GONE, settings.btnPremium.getVisibility());
    }
}
