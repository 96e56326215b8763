// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): hears of a loaded ad.
package unnamed;

public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);
}
