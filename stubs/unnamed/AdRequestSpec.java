// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): a built ad request.
package unnamed;

public final class AdRequestSpec {
    public final String adUnitId;
    public final AdRequestParcel requestParcel;

    public AdRequestSpec(String adUnitId, AdRequestParcel requestParcel) {
        this.adUnitId = adUnitId;
        this.requestParcel = requestParcel;
    }
}
