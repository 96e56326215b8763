// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad's size; the default is the full screen a rewarded ad takes.
package unnamed;

public final class AdSizeInfo {
    public final boolean fullScreen;

    private AdSizeInfo(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public static AdSizeInfo createDefault() {
        return new AdSizeInfo(true);
    }
}
