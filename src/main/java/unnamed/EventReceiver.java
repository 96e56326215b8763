/*
 * A single callback taking an origin string and a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

/** Receives events, each with its origin and extras. */
public interface EventReceiver {
    void onEvent(String origin, Bundle extras);
}
