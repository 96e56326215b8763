// Stand-in for AdMob's AdError: a code and a message.
package unnamed;

public class qv {
    public final int code;
    public final String message;

    public qv(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
