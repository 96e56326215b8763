// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): loads an ad (T) for a request, building its component (C) from the load state.
package unnamed;

import java.util.function.Function;

public interface AdRequestLoader<C, T> {
    AdFuture<T> load(LoadInput input, Function<LoadState, ?> builderFactory);
}
