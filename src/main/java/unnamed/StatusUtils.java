/*
 * Static-only helper for Status values: fromMessage always uses the one generic error code, so
 * such failures differ only by their message.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Status helpers. */
public final class StatusUtils {
    private StatusUtils() {
    }

    /** A failure status (CommonStatusCodes.ERROR) carrying the message. */
    public static Status fromMessage(String message) {
        return new Status(CommonStatusCodes.ERROR, message);
    }
}
