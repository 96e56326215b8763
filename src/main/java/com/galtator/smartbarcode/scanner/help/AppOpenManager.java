/*
 * Shows a full-screen app-open ad each time the whole process comes back to the foreground, unless
 * the app reports premium. The constructor hooks the instance into two places. The application's
 * per-activity callbacks keep currentActivity pointing at the latest started or resumed activity.
 * The process lifecycle's ON_START drives showAdIfAvailable. Loading and showing share appOpenAd,
 * loadTime and isShowingAd: the load callback stores the ad and its timestamp, isAdAvailable
 * accepts an ad for four hours, and dismissing a shown ad clears it and loads the next. When no
 * usable ad exists at foreground time, a load is started instead, so the first foreground only
 * fetches unless loadAd was called earlier.
 */
package com.galtator.smartbarcode.scanner.help;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galtator.smartbarcode.scanner.PageMultiDexApplication;

import java.util.Date;

import unnamed.EventLogger;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.AdError;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.gms.ads.AdRequest;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Used both to register activity callbacks and as the context passed to AppOpenAd.load.
     */
    public PageMultiDexApplication application;
    /**
     * Maintains a reference to the current Activity.
     */
    public Activity currentActivity;
    /**
     * The AppOpenAd instance.
     */
    public AppOpenAd appOpenAd;
    /**
     * Keeps track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    public long loadTime;
    /**
     * Flag that holds value whether an ad is currently being shown.
     */
    public boolean isShowingAd;
    /**
     * Callback for when an ad has been loaded.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Registering with ProcessLifecycleOwner makes onStart fire once per app-level foreground
     * rather than once per activity, while the activity callbacks only track which activity to
     * draw on.
     */
    public AppOpenManager(PageMultiDexApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Premium users skip both showing and the fallback load, so no ad is fetched for them on
        // foreground.
        if (!PageMultiDexApplication.isPremium()) {
            showAdIfAvailable();
        } // end if !premium
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume so the most recent visible activity is the one the ad is
        // shown over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, whichever one is current.
        currentActivity = null;
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            // Keeps an already loaded, unexpired ad instead of replacing it; the four-hour limit
            // is applied through isAdAvailable.
            return;
        }

        // A new callback is built per request, and a successful load overwrites appOpenAd and
        // loadTime.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            // Ad loaded
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // Wall-clock milliseconds, compared against the current time in
                // wasLoadTimeLessThanNHoursAgo.
                loadTime = (new Date()).getTime();
            }

            // Ad failed to load
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequest request = createAdRequest();
        // 1: portrait orientation
        AppOpenAd.load(
                application, PageMultiDexApplication.admobOpenAdId, request,
                1, loadCallback);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable()) {
            // Built fresh for each show so its handlers act on the manager's shared fields.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        // Ad dismissed
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            EventLogger.logEvent("a202011_bar_code_1_count_open_ads_app");
                            // Clearing the ad before calling loadAd matters: loadAd returns early
                            // while isAdAvailable is true, so a stale reference would block the
                            // preload.
                            appOpenAd = null;
                            isShowingAd = false;

                            // Preload the next ad in anticipation of the user returning to the app.
                            loadAd();
                        }

                        // Ad failed to show
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        // Ad shown
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad is actually on screen; a second ON_START during
                            // display then takes the else branch, whose loadAd returns at once
                            // because the current ad is still available.
                            isShowingAd = true;
                        }
                    };
            if (appOpenAd != null) {
                appOpenAd.show(currentActivity, fullScreenContentCallback);
            }
        } else {
            // Reached when no fresh ad exists or one is already showing, so the foreground event
            // at least starts a fetch for next time.
            loadAd();
        }
    }

    /**
     * Creates and returns ad request.
     */
    public AdRequest createAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    public boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Elapsed time since the last successful load; if no load has happened, loadTime is 0 and
        // the difference is the full epoch time.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // Example with numHours 4: the limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 3
        // hours ago (10,800,000 ms) passes; one loaded 5 hours ago fails.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Null is checked first, so the age test only matters for an ad that was actually loaded.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
}
