// Stand-in for AdMob's AppOpenAd (play-services-ads is not served here), under the names
// AppOpenManager uses: a(...) is load, b(...) is show, pw.a is AppOpenAdLoadCallback (e =
// onAdLoaded, d = onAdFailedToLoad). No ad ever loads: a load tells its callback at once that it
// failed, so no pw instance is ever handed out.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public abstract class pw {
    public abstract static class a {
        public void e(pw ad) {
        }

        public void d(ew loadAdError) {
        }
    }

    /** load(context, adUnitId, request, orientation, callback) */
    public static void a(Context context, String adUnitId, vv request, int orientation, a callback) {
        Log.i("AppOpenAd", "load " + adUnitId + ": no ad");
        callback.d(new ew());
    }

    /** show(activity, fullScreenContentCallback) */
    public abstract void b(Activity activity, cw callback);
}
