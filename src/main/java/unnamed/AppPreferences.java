/*
 * Reads and writes single settings in the private "app_preferences" file, with a fixed default for
 * each getter when its key is absent. Every setter commits with apply, which updates the in-memory
 * values at once and writes the file in the background, so a getter called right after a setter
 * already sees the new value. getInstance builds a new object on every call, and no state is kept
 * beyond the SharedPreferences handle.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in one SharedPreferences file. Where the screens ask for one
 * setting under two names (getCountry for the stored country code, getPrice / getPackageText,
 * isHistoryEnabled / isCopyToClipboardEnabled) both names read the same key.
 */
public class AppPreferences {
    private static final String PREFS_NAME = "app_preferences";

    /**
     * These key names are what is stored in the file; renaming one loses any value saved under the
     * old name.
     */
    private static final String KEY_PREMIUM = "premium";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_FIRST_COUNTRY_EVENT = "first_country_event";
    private static final String KEY_BILLING_PENDING = "billing_pending";
    private static final String KEY_KEEP_NOTIFICATION = "keep_notification";
    private static final String KEY_SHOW_RATE_DIALOG = "show_rate_dialog";
    private static final String KEY_RATING = "rating";
    private static final String KEY_BASIC_SKU_DETAIL = "basic_sku_detail";
    private static final String KEY_PREMIUM_SKU_DETAIL = "premium_sku_detail";
    private static final String KEY_BEEP = "beep";
    private static final String KEY_VIBRATE = "vibrate";
    private static final String KEY_COPY_TO_CLIPBOARD = "copy_to_clipboard";

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // The application context keeps a long-lived instance from holding on to an activity, and
        // MODE_PRIVATE keeps the file to this app.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The framework keeps one SharedPreferences per file, so each instance sees the same values. */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public boolean isPremium() {
        // False on a new install until setPremium(true) has been stored.
        return prefs.getBoolean(KEY_PREMIUM, false);
    }

    public void setPremium(boolean premium) {
        prefs.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    public String getCountry() {
        return prefs.getString(KEY_COUNTRY_CODE, "");
    }

    /**
     * Storing null removes the key, so getCountry then returns its empty default again.
     */
    public void setCountryCode(String countryCode) {
        prefs.edit().putString(KEY_COUNTRY_CODE, countryCode).apply();
    }

    /** True until the first country lookup has logged its event. */
    public boolean isFirstCountryEvent() {
        // Defaults to true, so a new install counts as the first event until false is stored.
        return prefs.getBoolean(KEY_FIRST_COUNTRY_EVENT, true);
    }

    public void setFirstCountryEvent(boolean first) {
        prefs.edit().putBoolean(KEY_FIRST_COUNTRY_EVENT, first).apply();
    }

    /** Set when the billing screen is due on the scanner's next resume; the scanner clears it. */
    public boolean isBillingPending() {
        return prefs.getBoolean(KEY_BILLING_PENDING, false);
    }

    public void setBillingPending(boolean pending) {
        prefs.edit().putBoolean(KEY_BILLING_PENDING, pending).apply();
    }

    public void setKeepNotification(boolean keep) {
        prefs.edit().putBoolean(KEY_KEEP_NOTIFICATION, keep).apply();
    }

    /** True until the user has answered the rate dialog once. */
    public boolean isShowRateDialog() {
        return prefs.getBoolean(KEY_SHOW_RATE_DIALOG, true);
    }

    public void setShowRateDialog(boolean show) {
        prefs.edit().putBoolean(KEY_SHOW_RATE_DIALOG, show).apply();
    }

    /** The stars the user gave in the rate dialog, 0 before any. */
    public int getRating() {
        return prefs.getInt(KEY_RATING, 0);
    }

    public void setRating(int rating) {
        prefs.edit().putInt(KEY_RATING, rating).apply();
    }

    /**
     * Kept under its own key, apart from the premium price that getPrice returns.
     */
    public void setBasicSkuDetail(String price) {
        prefs.edit().putString(KEY_BASIC_SKU_DETAIL, price).apply();
    }

    public void setPremiumSkuDetail(String price) {
        prefs.edit().putString(KEY_PREMIUM_SKU_DETAIL, price).apply();
    }

    /** The premium subscription's price as the store formats it; empty until the store sent it. */
    public String getPrice() {
        return prefs.getString(KEY_PREMIUM_SKU_DETAIL, "");
    }

    public String getPackageText() {
        return getPrice();
    }

    /**
     * Defaults on a new install: beep is off, vibrate is on and copy to clipboard is off.
     */
    public boolean isBeepEnabled() {
        return prefs.getBoolean(KEY_BEEP, false);
    }

    public void setBeepEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_BEEP, enabled).apply();
    }

    public boolean isVibrateEnabled() {
        return prefs.getBoolean(KEY_VIBRATE, true);
    }

    public void setVibrateEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_VIBRATE, enabled).apply();
    }

    /** Whether a scanned text is copied to the clipboard. */
    public boolean isCopyToClipboardEnabled() {
        return prefs.getBoolean(KEY_COPY_TO_CLIPBOARD, false);
    }

    public boolean isHistoryEnabled() {
        return isCopyToClipboardEnabled();
    }

    public void setCopyToClipboardEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_COPY_TO_CLIPBOARD, enabled).apply();
    }
}
