/*
 * Shows dialog_premium in the billing dialog theme and wires its two buttons. Both buttons always
 * dismiss the dialog, but only the upgrade button reaches the Listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.galtator.smartbarcode.scanner.R;

/**
 * Offers the upgrade when the remote sub case is not 1: "upgrade" reports to the listener and
 * closes, "cancel" only closes.
 */
public class PremiumDialog extends Dialog {
    /**
     * May be null, in which case the upgrade button only closes the dialog.
     */
    public final Listener listener;

    public PremiumDialog(Activity activity, Listener listener) {
        super(activity, R.style.DialogBillingTheme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_premium);
        findViewById(R.id.btnUpgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUpgrade();
                }
                // Dismissal follows the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface Listener {
        void onUpgrade();
    }
}
