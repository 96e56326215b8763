/*
 * Each check returns its argument when it passes, so a caller can check a value and assign it in
 * one expression.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/** Argument checks, done by Play services' Preconditions. */
public class ArgChecks {
    /** Throws IllegalArgumentException for a null or empty string. */
    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    /** Throws NullPointerException for null. */
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
