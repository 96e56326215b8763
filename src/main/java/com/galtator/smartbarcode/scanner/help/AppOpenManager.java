package com.galtator.smartbarcode.scanner.help;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galtator.smartbarcode.scanner.PageMultiDexApplication;

import java.util.Date;

import unnamed.EventLogger;
import unnamed.cw;
import unnamed.ew;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import unnamed.pw;
import unnamed.qv;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import unnamed.vv;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public PageMultiDexApplication application;
    /**
     * Maintains a reference to the current Activity.
     */
    public Activity currentActivity;
    /**
     * The AppOpenAd instance.
     */
    public pw appOpenAd;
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
    public pw.a loadCallback;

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
        if (!PageMultiDexApplication.isPremium()) {
            showAdIfAvailable();
        } // end if !premium
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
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
        currentActivity = null;
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new pw.a() {
            // Ad loaded
            @Override
            public void e(pw ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            // Ad failed to load
            @Override
            public void d(ew loadAdError) {
            }
        };
        vv request = createAdRequest();
        // 1: portrait orientation
        pw.a(
                application, PageMultiDexApplication.admobOpenAdId, request,
                1, loadCallback);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable()) {
            cw fullScreenContentCallback =
                    new cw() {

                        // Ad dismissed
                        @Override
                        public void a() {
                            // Set the reference to null so isAdAvailable() returns false.
                            EventLogger.logEvent("a202011_bar_code_1_count_open_ads_app");
                            appOpenAd = null;
                            isShowingAd = false;

                            // Preload the next ad in anticipation of the user returning to the app.
                            loadAd();
                        }

                        // Ad failed to show
                        @Override
                        public void b(qv adError) {

                        }

                        // Ad shown
                        @Override
                        public void d() {
                            isShowingAd = true;
                        }
                    };
            if (appOpenAd != null) {
                appOpenAd.b(currentActivity, fullScreenContentCallback);
            }
        } else {
            loadAd();
        }
    }

    /**
     * Creates and returns ad request.
     */
    public vv createAdRequest() {
        vv adRequest = new vv.a().d();
        return adRequest;
    }

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    public boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
}
