// Stand-in for the ads SDK behind the app's ads manager (AdMob is not served here). No ad ever
// loads: a show call tells its listener at once that no ad was shown, so the caller's own fallback
// runs; banner and native calls show nothing. AdManager and InterstitialAdManager are other names
// for it.
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdsManager {
    private static final String TAG = "AdsManager";
    private static AdsManager instance;

    protected AdsManager() {
    }

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * An interstitial's outcome. onAdClosed follows an ad the user saw; onAdFailed means no ad
     * was shown.
     */
    public interface AdListener {
        void onAdClosed();

        default void onAdFailed() {
        }
    }

    public interface AdCallback extends AdListener {
    }

    public interface InterstitialListener extends AdListener {
    }

    public void init(Context context) {
        Log.i(TAG, "init");
    }

    public void loadInterstitial(Context context) {
        Log.i(TAG, "loadInterstitial: no ad");
    }

    public void showInterstitial(AdListener listener) {
        Log.i(TAG, "showInterstitial: no ad loaded");
        listener.onAdFailed();
    }

    public void showInterstitialAd(AdListener listener) {
        showInterstitial(listener);
    }

    public void show(AdListener listener) {
        showInterstitial(listener);
    }

    public void showAd(Context context) {
        Log.i(TAG, "showAd: no ad");
    }

    public void loadBarcodeAd(Context context) {
        Log.i(TAG, "loadBarcodeAd: no ad");
    }

    public void loadQrCodeAd(Context context) {
        Log.i(TAG, "loadQrCodeAd: no ad");
    }

    public void showBannerAd(Context context, View root) {
        Log.i(TAG, "showBannerAd: no ad");
    }

    public void showNativeAd(Context context, View root) {
        Log.i(TAG, "showNativeAd: no ad");
    }

    public void showHistoryAd(Context context, View root) {
        showBannerAd(context, root);
    }

    public void showCreatorAd(Context context, View root) {
        showBannerAd(context, root);
    }
}
