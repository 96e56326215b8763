// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the SDK's checks of a request against the app; the stand-in accepts every request.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class RequestChecks {
    private RequestChecks() {
    }

    public static void check(Context context, Bundle settings) {
    }
}
