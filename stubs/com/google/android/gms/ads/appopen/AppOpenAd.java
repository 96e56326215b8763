// Stand-in for AdMob's AppOpenAd (play-services-ads is not served here). No ad ever loads: a load
// tells its callback at once that it failed, so no AppOpenAd instance is ever handed out.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        Log.i("AppOpenAd", "load " + adUnitId + ": no ad");
        // Fails at once on the caller's thread, whereas the SDK loads over the network and calls
        // back later.
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public abstract void show(Activity activity, FullScreenContentCallback callback);
}
