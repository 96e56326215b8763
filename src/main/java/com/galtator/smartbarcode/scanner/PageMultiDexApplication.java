/*
 * Application start-up for the scanner: onCreate forces light mode, loads the premium flag from
 * preferences, starts a Firebase Remote Config fetch, and sets up ads only for non-premium users
 * while open ads are enabled. Static fields hold SKUs, the open-ad unit id and feature flags; they
 * keep their defaults until the fetch succeeds and its callback overwrites them. That callback
 * then fetches the device's country, stores its code and logs a one-time analytics event. The
 * getters build the billing chain on each call from getInstance factories that share appExecutor.
 */
package com.galtator.smartbarcode.scanner;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.galtator.smartbarcode.scanner.data.entity.Country;
import com.galtator.smartbarcode.scanner.data.remote.RemoteClient;
import com.galtator.smartbarcode.scanner.data.repository.CountryRepository;
import com.galtator.smartbarcode.scanner.help.AppOpenManager;
import com.galtator.smartbarcode.scanner.inapp.billing.BillingClientLifecycle;
import com.galtator.smartbarcode.scanner.inapp.billing.BillingInAppClientLifecycle;
import com.galtator.smartbarcode.scanner.inapp.data.disk.AppDatabase;

import unnamed.AdsManager;
import unnamed.AnalyticsHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.AppExecutors;
import unnamed.AppPreferences;
import unnamed.BillingConfig;
import unnamed.BillingInteractor;
import unnamed.DefaultProductSource;
import unnamed.FakeProductSource;
import unnamed.FirebaseApp;
import unnamed.FirebaseRemoteConfig;
import unnamed.FirebaseRemoteConfigSettings;
import unnamed.LocalRepository;
import androidx.multidex.MultiDexApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import unnamed.ProductSource;
import unnamed.RemoteDataSource;
import io.reactivex.schedulers.Schedulers;
import com.google.android.gms.tasks.Task;

public class PageMultiDexApplication extends MultiDexApplication {
    /**
     * Single executor set passed to both LocalRepository and RemoteDataSource, so every repository
     * and data source built here runs on the same executors.
     */
    public final AppExecutors appExecutor = new AppExecutors();

    /**
     * Defaults to 1 and is replaced by the remote SUB_CASE long after a successful fetch.
     */
    public static long subCase = 1L;
    // Enable/disable ads
    public static boolean openAdsEnabled = true;
    public static boolean splashInterstitialEnabled = true;

    /**
     * In-memory copy of the stored premium flag; setPremium updates it and the preference together
     * so the two stay in step.
     */
    public static boolean premium;

    public static long keepNotification = 0;
    // Default SKUs
    public static String basicSubscriptionSku = "basic_subscription";
    public static String premiumSubscriptionSku = "premium_subscription";
    public static String removeAdsSku = "remove_ads_item";
    /**
     * Not touched by the remote config callback, so it keeps this value unless other code assigns
     * it.
     */
    public static String defaultPremiumSku = "premium_subscription";

    public static Boolean defaultFalse = false;

    public static Boolean defaultTrue = true;

    public static Boolean fallbackFalse = false;
    // OPEN ADS ID
    public static String admobOpenAdId = "ca-app-pub-0000000000000000/0000000000";

    // Remote Config keys
    private static final String IS_OPEN_ADS = "IS_OPEN_ADS";
    private static final String SPLASH_OPEN_INTERSTITIAL_ADS = "SPLASH_OPEN_INTERSTITIAL_ADS";

    // Remote Config keys
    private static final String ADMOB_OPEN_ADS = "ADMOB_OPEN_ADS";

    private static final String BASIC_SUB_SKU = "BASIC_SKU";
    private static final String PREMIUM_SUB_SKU = "PREMIUM_SKU";
    private static final String REMOVE_ADS_SKU = "REMOVE_ADS_SKU";
    private static final String SUB_CASE = "SUB_CASE";
    private static final String KEEP_NOTIFICATION = "KEEP_NOTIFICATION";
    /**
     * Prefix joined to every remote key, e.g. "A202011_BAR_CODE_1_" + "BASIC_SKU" gives
     * "A202011_BAR_CODE_1_BASIC_SKU".
     */
    private static final String PROJECT_CODE_NAME = "A202011_BAR_CODE_1_";

    /**
     * Assigned in onCreate; setPremium and handleCountry dereference it, so they need onCreate to
     * have run first.
     */
    public static AppPreferences appPrefs;

    public static Context appContext;

    public BillingClientLifecycle getBillingLifecycle() {
        return BillingClientLifecycle.getInstance(this);
    }

    public BillingInAppClientLifecycle getBillingInAppLifecycle() {
        return BillingInAppClientLifecycle.getInstance(this);
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this);
    }

    public LocalRepository getRepository() {
        return LocalRepository.getInstance(appExecutor, getDatabase());
    }

    /**
     * Composes the repository, the remote data source and the subscription billing lifecycle into
     * the interactor.
     */
    public BillingInteractor getInteractor() {
        return BillingInteractor.getInstance(getRepository(), getDataSource(), getBillingLifecycle());
    }

    public ProductSource getProductSource() {
        // BillingConfig.USE_FAKE_SOURCE chooses between the fake and the real product catalogue.
        return BillingConfig.USE_FAKE_SOURCE ? FakeProductSource.getInstance() : DefaultProductSource.getInstance();
    }

    public RemoteDataSource getDataSource() {
        return RemoteDataSource.getInstance(appExecutor, getProductSource());
    }

    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        appContext = getApplicationContext();
        appPrefs = AppPreferences.getInstance(appContext);
        // Read before initRemoteConfig so the ads check below reflects the stored purchase state.
        premium = appPrefs.isPremium();
        initRemoteConfig();
        // fetchAndActivate completes asynchronously, so this check sees whatever openAdsEnabled
        // holds at this point, not necessarily the fetched value.
        if (!isPremium() && isOpenAdsEnabled()) {
            AdsManager.getInstance().init(appContext);
            new AppOpenManager(this);
        }

    }

    public static long getKeepNotification() {
        return keepNotification;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppPreferences getAppPrefs() {
        return appPrefs;
    }
    public static long getSubCase() {
        return subCase;
    }

    public static boolean isOpenAdsEnabled() {
        return openAdsEnabled;
    }

    public static boolean isFreeUser() {
        return !isPremium();
    }

    public static boolean isPremium() {
        return premium;
    }

    private void initRemoteConfig() {
        FirebaseApp.initializeApp(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Allows a fresh fetch from the server at most once every 60 seconds; sooner calls can be
        // served from the cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // XML defaults answer any key the server does not return.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {

                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // On failure none of the statics change, so the previous values stay in
                        // use and no country lookup is made.
                        if (task.isSuccessful()) {
                            basicSubscriptionSku = FirebaseRemoteConfig.getInstance().getString(PROJECT_CODE_NAME + BASIC_SUB_SKU);
                            premiumSubscriptionSku = FirebaseRemoteConfig.getInstance().getString(PROJECT_CODE_NAME + PREMIUM_SUB_SKU);
                            removeAdsSku = FirebaseRemoteConfig.getInstance().getString(PROJECT_CODE_NAME + REMOVE_ADS_SKU);
                            admobOpenAdId = FirebaseRemoteConfig.getInstance().getString(PROJECT_CODE_NAME + ADMOB_OPEN_ADS);
                            setSubCase(FirebaseRemoteConfig.getInstance().getLong(PROJECT_CODE_NAME +SUB_CASE));
                            setOpenAdsEnabled(FirebaseRemoteConfig.getInstance().getBoolean(PROJECT_CODE_NAME +IS_OPEN_ADS));
                            setSplashInterstitialEnabled(FirebaseRemoteConfig.getInstance().getBoolean(PROJECT_CODE_NAME +SPLASH_OPEN_INTERSTITIAL_ADS));
                            setKeepNotification(FirebaseRemoteConfig.getInstance().getLong(PROJECT_CODE_NAME + KEEP_NOTIFICATION));
                            // The country lookup is started only after a successful fetch.
                            getCountry();
                        }
                    }
                });
        // Runs synchronously, so analytics is initialised before the fetch callback can reach
        // handleCountry and log its event.
        AnalyticsHelper.init(appContext);
    }

    public static void setKeepNotification(long keepNotification) {
        PageMultiDexApplication.keepNotification = keepNotification;
    }

    public static void setOpenAdsEnabled(boolean openAdsEnabled) {
        PageMultiDexApplication.openAdsEnabled = openAdsEnabled;
    }

    public static void setSplashInterstitialEnabled(boolean splashInterstitialEnabled) {
        PageMultiDexApplication.splashInterstitialEnabled = splashInterstitialEnabled;
    }

    public static void setSubCase(long subCase) {
        PageMultiDexApplication.subCase = subCase;
    }

    /**
     * Writes both the static flag and the stored preference.
     */
    public static void setPremium(boolean premium) {
        PageMultiDexApplication.premium = premium;
        appPrefs.setPremium(premium);
    }

    public static boolean isSplashInterstitialEnabled() {
        return splashInterstitialEnabled;
    }

    /**
     * The request runs on the IO scheduler and delivers to the main thread; errors go to an empty
     * handler and are dropped.
     */
    private void getCountry() {
        CountryRepository countryRepository = CountryRepository.getInstance(RemoteClient.getInstance().getCountryService());
        countryRepository.getCountryObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> handleCountry(data), throwable -> {
                });
    }

    /**
     * Stores the country code on every result, but logs the country event only while the
     * first-event flag is set, clearing it before logging.
     */
    private void handleCountry(Country country) throws Exception {
        appPrefs.setCountryCode(country.getCountryCode());
        if (appPrefs.isFirstCountryEvent()) {
            appPrefs.setFirstCountryEvent(false);
            Bundle bundle = new Bundle();
            bundle.putString("country_code", country.getCountryCode());
            bundle.putString("device_id", Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            AnalyticsHelper.logEvent("a202011_bar_code_1_country", bundle);
        }
    }
}
