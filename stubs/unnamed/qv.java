// Stand-in for AdMob's AdError (its code and message are never read here).
package unnamed;

public class qv {
}
