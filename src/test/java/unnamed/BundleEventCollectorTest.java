/*
 * Checks BundleEventCollector with a single ExtrasListener. Each onEvent call merges the given
 * Bundle into one set of extras, where a later value for a key replaces the earlier one, and tells
 * every bound listener once per event. Each Bundle returned by snapshotExtras keeps the content it
 * had when taken, unchanged by later events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BundleEventCollectorTest {
    private static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    @Test
    public void mergesExtrasLaterValuesWinAndTellsListeners() {
        AtomicInteger told = new AtomicInteger();
        // Runnable::run, passed as the binding's second argument, runs each handed-over task at
        // once on the calling thread, so the count can be read right after onEvent returns.
        ExtrasListener listener = told::incrementAndGet;
        BundleEventCollector collector = new BundleEventCollector(
                Collections.singleton(new ListenerBinding<>(listener, Runnable::run)));

        collector.onEvent("first", bundle("a", "1"));
        // Taken after only the first event; at the end it must still hold "1" under "a" and no
        // "b", although the collector has moved on.
        Bundle snapshot = collector.snapshotExtras();
        collector.onEvent("second", bundle("a", "2"));
        collector.onEvent("third", bundle("b", "3"));

        Bundle extras = collector.snapshotExtras();
        assertEquals("2", extras.getString("a"));
        assertEquals("3", extras.getString("b"));
        // Three events mean three listener calls, including the one that only added a new key.
        assertEquals(3, told.get());
        assertEquals("1", snapshot.getString("a"));
        assertFalse(snapshot.containsKey("b"));
    }
}
