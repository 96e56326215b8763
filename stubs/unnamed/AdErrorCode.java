// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): ad error codes.
package unnamed;

public final class AdErrorCode {
    public static final int INTERNAL_ERROR = 0;
    public static final int INVALID_AD_UNIT_ID = 1;

    private AdErrorCode() {
    }
}
