/*
 * Immutable holder of one int; the static getValue reads that field and needs a non-null source.
 */
package unnamed;

/** Holds the value of an int setting. */
public class SettingSource {
    public final int value;

    public SettingSource(int value) {
        this.value = value;
    }

    public static int getValue(SettingSource source) {
        return source.value;
    }
}
