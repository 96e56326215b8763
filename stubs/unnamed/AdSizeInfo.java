// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad's size; the default is the full screen a rewarded ad takes.
package unnamed;

public final class AdSizeInfo {
    private AdSizeInfo() {
    }

    public static AdSizeInfo createDefault() {
        return new AdSizeInfo();
    }
}
