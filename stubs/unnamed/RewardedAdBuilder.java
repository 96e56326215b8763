// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the builder of a rewarded ad's component.
package unnamed;

public class RewardedAdBuilder {
    public AdConfig adConfig;

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setEventConfig(EventConfig eventConfig) {
        // nothing reads the event configuration
    }
}
