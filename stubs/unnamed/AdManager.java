// Stand-in for the ads SDK: another name for the one ads manager in AdsManager.
package unnamed;

public final class AdManager extends AdsManager {
    private AdManager() {
    }
}
