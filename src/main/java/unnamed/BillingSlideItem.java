/*
 * Holds one layout resource id, fixed at construction, which BillingSliderAdapter inflates into
 * that slide's page.
 */
package unnamed;

/**
 * One slide of the exit billing dialog: the layout shown on it.
 */
public class BillingSlideItem {
    public final int layoutRes;

    public BillingSlideItem(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
