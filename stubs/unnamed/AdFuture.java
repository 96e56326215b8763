// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the future result of an ad load.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class AdFuture<T> extends CompletableFuture<T> {
}
