// Stand-in for AdMob's FullScreenContentCallback, under the names AppOpenManager uses: a =
// onAdDismissedFullScreenContent, b = onAdFailedToShowFullScreenContent, d =
// onAdShowedFullScreenContent. No ad is ever shown (see pw), so nothing calls it.
package unnamed;

public abstract class cw {
    public void a() {
    }

    public void b(qv adError) {
    }

    public void d() {
    }
}
