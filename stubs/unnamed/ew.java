// Stand-in for AdMob's LoadAdError (an AdError), handed to a load callback when no ad loads.
package unnamed;

public class ew extends qv {
}
