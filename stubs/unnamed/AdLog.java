// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the SDK's log.
package unnamed;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
