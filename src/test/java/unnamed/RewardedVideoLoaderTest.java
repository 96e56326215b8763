/*
 * Tests RewardedVideoLoader under Robolectric, with every collaborator replaced by a recording
 * fake. Work the loader posts to its executor waits in a queue until runQueued drains it, so each
 * test can check state both before and after the loader's callbacks run. The load function never
 * loads anything: it records its input and builder and returns a fresh AdFuture that the test
 * completes or fails by hand. Together these show that a null ad unit fails later through the
 * failure sink, and that only one load may be pending at a time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoLoaderTest {
    /**
     * Runnables the loader hands to its executor wait here until runQueued, so nothing the loader
     * posts runs during the call that posted it.
     */
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    /**
     * Every AdErrors the loader reports through its failure callback, in order.
     */
    private final List<AdErrors> failures = new ArrayList<>();
    /**
     * These three lists gain one entry per started load, in call order, so index i of futures,
     * builders and inputs belongs to the same load.
     */
    private final List<AdFuture<RewardedAd>> futures = new ArrayList<>();
    private final List<Function<LoadState, ?>> builders = new ArrayList<>();
    private final List<LoadInput> inputs = new ArrayList<>();

    /**
     * The lambda takes the place of real loading: its future stays incomplete until a test calls
     * complete or completeExceptionally on it.
     */
    private final RewardedVideoLoader loader = new RewardedVideoLoader(RuntimeEnvironment.getApplication(),
            queued::add, new AdComponent(), (input, builder) -> {
                AdFuture<RewardedAd> future = new AdFuture<>();
                inputs.add(input);
                builders.add(builder);
                futures.add(future);
                return future;
            }, failures::add, new AdRequestBuilder(), new RequestConfiguration());

    /**
     * Polls until the queue is empty, so Runnables queued by a Runnable being run are also run
     * before this returns.
     */
    private void runQueued() {
        while (!queued.isEmpty()) queued.poll().run();
    }

    @Test
    public void nullAdUnitFailsOnTheExecutor() throws Exception {
        // A null ad unit is refused at once with false, but the error reaches failures only after
        // queued work runs, as the next two assertions show.
        assertFalse(loader.loadAd(new AdRequestParcel(new Bundle()), null, null, ad -> { }));
        assertTrue(failures.isEmpty());
        runQueued();
        assertEquals(1, failures.size());
        assertEquals(AdErrorCode.INVALID_AD_UNIT_ID, failures.get(0).code);
        // No load was started, so the fake load function was never called.
        assertTrue(futures.isEmpty());
        assertFalse(loader.isLoading());
    }

    @Test
    public void secondLoadIsRefusedWhileOneIsPending() throws Exception {
        List<Object> loaded = new ArrayList<>();
        AdRequestParcel request = new AdRequestParcel(new Bundle());
        // Accepted, and the loader counts as loading until this load's future settles.
        assertTrue(loader.loadAd(request, "unit-1", new RewardedLoadOptions(), loaded::add));
        assertTrue(loader.isLoading());
        // Refused while unit-1 is pending; futures still holds one entry, so the load function was
        // not called a second time.
        assertFalse(loader.loadAd(request, "unit-2", null, loaded::add));
        assertEquals(1, futures.size());

        // Applying the captured builder to the captured input's state shows what the loader
        // builds: the request for unit-1 with the same parcel object and no response yet.
        RewardedAdBuilder built = (RewardedAdBuilder) builders.get(0).apply(inputs.get(0).state);
        assertEquals("unit-1", built.adConfig.request.adUnitId);
        assertSame(request, built.adConfig.request.requestParcel);
        assertNull(built.adConfig.response);

        RewardedAd ad = new RewardedAd();
        // Completing the future is not enough on its own: the ad reaches the callback and the
        // loading flag clears only once queued work runs.
        futures.get(0).complete(ad);
        runQueued();
        assertEquals(List.of(ad), loaded);
        assertFalse(loader.isLoading());

        // Accepted now that the first load has settled; futures.get(1) is this load's future.
        assertTrue(loader.loadAd(request, "unit-3", null, loaded::add));
        // A failed future is reported through failures with the exception's message, and the load
        // tracker records INTERNAL_ERROR.
        futures.get(1).completeExceptionally(new IllegalStateException("no fill"));
        runQueued();
        assertEquals(1, failures.size());
        assertEquals("no fill", failures.get(0).message);
        assertEquals(AdErrorCode.INTERNAL_ERROR, loader.requestBuilder.getLoadTracker().errorCode);
        // A failure also clears the loading flag, so the next load is accepted.
        assertTrue(loader.loadAd(request, "unit-4", null, loaded::add));
    }
}
