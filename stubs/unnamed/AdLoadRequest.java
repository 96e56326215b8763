// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad request with the ad unit it is for.
package unnamed;

public class AdLoadRequest {
    public final AdRequestParcel request;
    public final String adUnitId;

    public AdLoadRequest(AdRequestParcel request, String adUnitId) {
        this.request = request;
        this.adUnitId = adUnitId;
    }
}
