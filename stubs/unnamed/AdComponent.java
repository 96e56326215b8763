// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the SDK manager that hands out ad builders.
package unnamed;

public class AdComponent {
    /** A new builder on each call. */
    public RewardedAdBuilder rewardedAdBuilder() {
        return new RewardedAdBuilder();
    }
}
