/*
 * The nested Builder only forwards a context and a theme resource to AppCompat's builder, so every
 * other AlertDialog.Builder call works unchanged on it.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's AlertDialog under the name the history tabs use for their delete confirmation.
 */
public class AppAlertDialog {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
