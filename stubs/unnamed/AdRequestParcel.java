// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad request as the app sends it.
package unnamed;

import android.os.Bundle;

public class AdRequestParcel {
    public final Bundle settings;

    public AdRequestParcel(Bundle settings) {
        this.settings = settings;
    }
}
