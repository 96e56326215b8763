// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the app-wide request configuration.
package unnamed;

public class RequestConfiguration {
}
