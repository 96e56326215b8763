// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): a loaded rewarded ad.
package unnamed;

public class RewardedAd {
}
