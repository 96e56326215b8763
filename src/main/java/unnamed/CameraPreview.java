/*
 * Adds nothing to ScannerView; it only passes the context on.
 */
package unnamed;

import android.content.Context;

/**
 * The scanner tab's camera preview: ScannerView under the name ScannerFragment uses.
 */
public class CameraPreview extends ScannerView {

    public CameraPreview(Context context) {
        super(context);
    }
}
