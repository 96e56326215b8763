/*
 * Shows dialog_rate and reports one answer per closing to OnRateListener, either a rating or a
 * decline.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RatingBar;

import com.galtator.smartbarcode.scanner.R;

/**
 * Asks for a star rating: "Rate" reports the stars given, "Not now" (or cancelling the dialog)
 * reports that the user declined; either answer closes the dialog.
 */
public class RateDialog extends Dialog {
    public final OnRateListener listener;

    /**
     * onCancel and onDismiss are one answer under the names the two result screens use.
     */
    public interface OnRateListener {
        void onRate(int rating);

        /**
         * Forwards to onDismiss, so a listener may override either name. If it overrides neither,
         * declining does nothing.
         */
        default void onCancel() {
            onDismiss();
        }

        default void onDismiss() {
        }
    }

    public RateDialog(Context context, OnRateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        // Touches outside the dialog cannot cancel it, so only the back key or the "Not now"
        // button declines.
        setCanceledOnTouchOutside(false);
        // The back key cancels the dialog and lands here. The dismiss() calls below do not trigger
        // this listener, so button answers are not reported twice.
        setOnCancelListener(dialog -> listener.onCancel());
        RatingBar ratingBar = findViewById(R.id.rateRatingBar);
        findViewById(R.id.btnRateSubmit).setOnClickListener(v -> {
            dismiss();
            // The cast drops fractions, so 3.5 stars reports 3.
            listener.onRate((int) ratingBar.getRating());
        });
        findViewById(R.id.btnRateLater).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
    }
}
