/*
 * Static checks built on android.util.Patterns and on Date ordering. Each pattern check uses
 * matches(), so the whole string must fit the pattern, not just a part of it.
 */
package unnamed;

import android.util.Patterns;

import java.util.Date;

/**
 * Field checks of the QR creator: web address, e-mail address and phone number patterns, and the
 * order of an event's start and end.
 */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    /**
     * A null argument throws from matcher, so callers must pass a string.
     */
    public static boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        return Patterns.PHONE.matcher(phoneNumber).matches();
    }

    /**
     * 1 when first is after second, 0 when they are equal, -1 when first is before second.
     */
    public static int compareDates(Date first, Date second) {
        // Date.compareTo compares the millisecond values; a null argument throws.
        return first.compareTo(second);
    }
}
