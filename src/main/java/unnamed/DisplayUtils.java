/*
 * Stateless helper with no instances.
 */
package unnamed;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the given context's screen.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(int dp, Context context) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
