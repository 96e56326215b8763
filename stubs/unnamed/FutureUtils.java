// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): Guava's Futures.addCallback for AdFuture.
package unnamed;

import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    public interface Callback<T> {
        void onSuccess(T value);

        void onFailure(Throwable error);
    }

    /** Tells callback on executor once future completes, whether it succeeded or failed. */
    public static <T> void addCallback(AdFuture<T> future, Callback<? super T> callback, Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onFailure(error);
            }
        }, executor);
    }
}
