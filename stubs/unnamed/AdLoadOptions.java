// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): options of an ad load.
package unnamed;

public class AdLoadOptions {
}
