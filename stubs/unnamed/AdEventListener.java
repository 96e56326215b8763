// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): hears of an ad's events.
package unnamed;

public interface AdEventListener {
    void onAdFailedToLoad(AdErrors error);
}
