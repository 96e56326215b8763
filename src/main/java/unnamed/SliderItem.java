/*
 * Immutable pair of an int image resource and its caption text, both set once and read as public
 * fields.
 */
package unnamed;

/**
 * One feature slide of the billing screen: a picture and its caption.
 */
public class SliderItem {
    public final int imageRes;
    public final String description;

    public SliderItem(int imageRes, String description) {
        this.imageRes = imageRes;
        this.description = description;
    }
}
