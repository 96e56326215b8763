// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad error: its code, message and cause.
package unnamed;

public final class AdErrors {
    public final int code;
    public final String message;
    public final AdErrors cause;

    private AdErrors(int code, String message, AdErrors cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static AdErrors create(int code, String message, AdErrors cause) {
        return new AdErrors(code, message, cause);
    }
}
