// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): builds an ad request; its load tracker keeps the last error code.
package unnamed;

public class AdRequestBuilder {
    public String adUnitId;
    public AdSizeInfo adSize;
    public AdRequestParcel requestParcel;
    private final LoadTracker loadTracker = new LoadTracker();

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizeInfo adSize) {
        this.adSize = adSize;
    }

    public void setRequestParcel(AdRequestParcel requestParcel) {
        this.requestParcel = requestParcel;
    }

    public AdRequestSpec build() {
        return new AdRequestSpec(adUnitId, adSize, requestParcel);
    }

    public LoadTracker getLoadTracker() {
        return loadTracker;
    }

    public static final class LoadTracker {
        public int errorCode;

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}
