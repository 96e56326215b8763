/*
 * Static equality helper over Objects.equals, so a null on either side never throws.
 */
package unnamed;

import java.util.Objects;

/** Media helpers. */
public final class MediaUtil {
    private MediaUtil() {
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
