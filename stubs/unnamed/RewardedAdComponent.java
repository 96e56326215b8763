// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the component a rewarded ad is built from.
package unnamed;

public class RewardedAdComponent {
}
