// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad error: its code and message (the cause is not kept).
package unnamed;

public final class AdErrors {
    public final int code;
    public final String message;

    private AdErrors(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdErrors create(int code, String message, AdErrors cause) {
        return new AdErrors(code, message);
    }
}
