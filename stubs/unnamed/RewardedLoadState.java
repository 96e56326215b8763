// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the state of a rewarded ad load: its request and the server's response.
package unnamed;

public class RewardedLoadState extends LoadState {
    public AdRequestSpec request;
    public String response;

    public RewardedLoadState(String response) {
        this.response = response;
    }
}
