/*
 * Adds nothing to AppPreferences; the Context goes straight to its constructor.
 */
package unnamed;

import android.content.Context;

/**
 * The stored settings (AppPreferences) under the name the scanner tab reads its beep, vibrate and
 * copy-to-clipboard switches by.
 */
public class ScanSettings extends AppPreferences {

    public ScanSettings(Context context) {
        super(context);
    }
}
