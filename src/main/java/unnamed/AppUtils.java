/*
 * Static helpers for the result screens. copyToClipboard puts plain text on the system clipboard
 * and confirms with a toast, and hasPermission defers to PermissionUtils. Each site check passes
 * its list of domains to isSite, which parses the link's host and matches it against every domain
 * in the list.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.galtator.smartbarcode.scanner.R;

/**
 * Helpers of the result screens: the clipboard, permission checks, and which site a link points
 * at (its host, without "www." or "m.", is the site's domain or one of its subdomains). The
 * is...Link names are the is...Url checks under the names ResultCreatedActivity uses.
 */
public final class AppUtils {

    /**
     * Private constructor, so the class is never instantiated and only its static members are
     * used.
     */
    private AppUtils() {
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The "text" label names the clip for the system; it is not part of the copied value.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionUtils.isGranted(context, permission);
    }

    public static boolean isYoutubeUrl(String url) {
        return isSite(url, "youtube.com", "youtu.be");
    }

    public static boolean isFacebookUrl(String url) {
        return isSite(url, "facebook.com", "fb.com", "fb.me");
    }

    public static boolean isTwitterUrl(String url) {
        return isSite(url, "twitter.com", "t.co");
    }

    public static boolean isInstagramUrl(String url) {
        return isSite(url, "instagram.com", "instagr.am");
    }

    public static boolean isPinterestUrl(String url) {
        return isSite(url, "pinterest.com", "pin.it");
    }

    public static boolean isYoutubeLink(String url) {
        return isYoutubeUrl(url);
    }

    public static boolean isFacebookLink(String url) {
        return isFacebookUrl(url);
    }

    public static boolean isTwitterLink(String url) {
        return isTwitterUrl(url);
    }

    public static boolean isInstagramLink(String url) {
        return isInstagramUrl(url);
    }

    public static boolean isPinterestLink(String url) {
        return isPinterestUrl(url);
    }

    public static boolean isSite(String url, String... domains) {
        if (url == null) {
            return false;
        }
        String link = url.trim();
        String host = Uri.parse(link.contains("://") ? link : "http://" + link).getHost();
        // A link whose parsed URI has no host matches no site.
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        for (String domain : domains) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
