// Stand-in for AdMob's AdRequest, under the names AppOpenManager uses: vv.a is its Builder and
// d() is build(). The request carries nothing, since no ad is ever served.
package unnamed;

public class vv {
    public static class a {
        /** build */
        public vv d() {
            return new vv();
        }
    }
}
