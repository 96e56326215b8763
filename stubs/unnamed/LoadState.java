// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the state of an ad load.
package unnamed;

public class LoadState {
}
