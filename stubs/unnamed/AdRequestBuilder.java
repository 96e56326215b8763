// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): builds an ad request; its load tracker keeps the last error code.
package unnamed;

public class AdRequestBuilder {
    public String adUnitId;
    public AdRequestParcel requestParcel;
    private final LoadTracker loadTracker = new LoadTracker();

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizeInfo adSize) {
        // nothing reads the size
    }

    public void setRequestParcel(AdRequestParcel requestParcel) {
        this.requestParcel = requestParcel;
    }

    public AdRequestSpec build() {
        return new AdRequestSpec(adUnitId, requestParcel);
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
