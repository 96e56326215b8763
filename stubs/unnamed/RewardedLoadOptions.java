// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): options of a rewarded ad load.
package unnamed;

public class RewardedLoadOptions extends AdLoadOptions {
}
