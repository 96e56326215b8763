/*
 * Builds a search URL for a product code on one of three sites and hands it to the given context
 * as an ACTION_VIEW intent. The system then opens whichever app handles that link. The code is
 * percent-encoded before it is appended as the query value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a product code's search on Amazon, eBay or Google in the browser.
 */
public final class ProductSearchUtils {

    private ProductSearchUtils() {
    }

    public static void searchOnAmazon(Context context, String productId) {
        // Uri.encode escapes spaces and reserved characters, so "ab 12&x" becomes "ab%2012%26x"
        // and cannot end the query value early.
        open(context, "https://www.amazon.com/s?k=" + Uri.encode(productId));
    }

    public static void searchOnEbay(Context context, String productId) {
        open(context, "https://www.ebay.com/sch/i.html?_nkw=" + Uri.encode(productId));
    }

    public static void searchOnGoogle(Context context, String productId) {
        open(context, "https://www.google.com/search?q=" + Uri.encode(productId));
    }

    private static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
