// Stand-in for Firebase Analytics (not served here): one logger that writes each event and its
// parameters to the log under the tag "Analytics". AnalyticsHelper, AnalyticsLogger,
// AnalyticsUtils and EventLogger are other names for it.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Analytics {
    public static final String TAG = "Analytics";

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static void logEvent(String event, Bundle params) {
        StringBuilder line = new StringBuilder(event);
        if (params != null) {
            for (String key : params.keySet()) {
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, line.toString());
    }

    public static void logEventWithParams(String event, Bundle params) {
        logEvent(event, params);
    }
}
