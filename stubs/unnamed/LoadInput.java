// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): what a load starts from.
package unnamed;

public class LoadInput {
    public final LoadState state;

    public LoadInput(LoadState state) {
        this.state = state;
    }
}
