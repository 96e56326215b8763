/*
 * Shows a full-window billing prompt that the user cannot cancel. onCreate fills the title and
 * package text, sets up a three-page carousel whose pages slideListener builds, an auto-cycling
 * slider over the same three slide layouts, and a looping sliding icon. Texts come from
 * ConfigStore when non-empty; otherwise the layout's own text stays. Two ripple buttons close the
 * dialog: each logs an event, notifies the listener if one is set, then dismisses. The handlers
 * read the callback field when the ripple finishes, so the listener may be null or replaced before
 * then.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.smarteist.autoimageslider.SliderView;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.util.ArrayList;
import java.util.List;

public class BillingDialog extends Dialog {
    /**
     * Read only when a button's ripple completes; null is allowed and just skips the notification.
     */
    public BillingDialogListener callback;
    /**
     * Builds the carousel page for a position. Positions 0 and 1 map to the first two slide
     * layouts, and any other position maps to the third; every page then gets all three
     * description texts from ConfigStore.
     */
    public ViewListener slideListener = new ViewListener() {
        @Override
        public View setViewForPosition(int position) {
            View slideViewBill;
            // Html.fromHtml with a mode flag exists only from API 24, so older devices fall back
            // to the single-argument form; each configured text below uses the same split.
            int BUILD_VERSION = Build.VERSION.SDK_INT;
            if (position == 0) {
                slideViewBill = getLayoutInflater().inflate(R.layout.slide_dialog_billing_01, null);
            } else if (position == 1) {
                slideViewBill = getLayoutInflater().inflate(R.layout.slide_dialog_billing_02, null);
            } else {
                slideViewBill = getLayoutInflater().inflate(R.layout.slide_dialog_billing_03, null);
            }

            TextView paging_01 = (TextView) slideViewBill.findViewById(R.id.tvBillingDesc01);
            TextView paging_02 = (TextView) slideViewBill.findViewById(R.id.tvBillingDesc02);
            TextView paging_03 = (TextView) slideViewBill.findViewById(R.id.tvBillingDesc03);
            // An empty config value keeps whatever text the slide layout defines; a null value
            // would throw at equals.
            String desc_01 = ConfigStore.getInstance().getString("A202011_BAR_CODE_1_BILLING_DESC_01");
            if (!desc_01.equals("")) {
                if (BUILD_VERSION >= 24) {
                    paging_01.setText(Html.fromHtml(desc_01, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    paging_01.setText(Html.fromHtml(desc_01));
                }
            }

            String desc_02 = ConfigStore.getInstance().getString("A202011_BAR_CODE_1_BILLING_DESC_02");
            if (!desc_02.equals("")) {
                if (BUILD_VERSION >= 24) {
                    paging_02.setText(Html.fromHtml(desc_02, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    paging_02.setText(Html.fromHtml(desc_02));
                }
            }

            String desc_03 = ConfigStore.getInstance().getString("A202011_BAR_CODE_1_BILLING_DESC_03");
            if (!desc_03.equals("")) {
                if (BUILD_VERSION >= 24) {
                    paging_03.setText(Html.fromHtml(desc_03, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    paging_03.setText(Html.fromHtml(desc_03));
                }
            }
            return slideViewBill;
        }
    };

    public BillingDialog(Activity a, BillingDialogListener callback) {
        // The activity becomes the dialog's context and DialogBillingTheme its style; the listener
        // is kept for the button handlers.
        super(a, R.style.DialogBillingTheme);
        this.callback = callback;
    }

    /**
     * Static accessor returning the listener held by the given dialog, which may be null.
     */
    public static BillingDialogListener getCallback(BillingDialog dialog) {
        return dialog.callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before content is set, because requesting a window feature after setContentView
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_billing);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_billing, null));
        // Back presses and outside touches no longer close the dialog, so within this class only
        // the two buttons below dismiss it.
        setCancelable(false);

        TextView stayTxt = (TextView) findViewById(R.id.headerTitle);
        String titleTxt = ConfigStore.getInstance().getString("A202011_BAR_CODE_1_DIALOG_BILLING_TITLE");
        if (!titleTxt.equals("")) {
            if (Build.VERSION.SDK_INT >= 24) {
                stayTxt.setText(Html.fromHtml(titleTxt, Html.FROM_HTML_MODE_COMPACT));
            } else {
                stayTxt.setText(Html.fromHtml(titleTxt));
            }
        }

        TextView descLbl = (TextView) findViewById(R.id.tvPackageDesc);
        // Every #### in the billing_desc_05 resource is replaced with the package text from the
        // app preferences. For example, "Get #### now" with package text "Pro" shows "Get Pro
        // now".
        descLbl.setText(getContext().getResources().getString(R.string.billing_desc_05).replace("####", PageMultiDexApplication.getAppPrefs().getPackageText()));

        CarouselView carouselView = findViewById(R.id.carouselView);
        // Three pages match the three layouts chosen in slideListener; the page indicator is
        // hidden.
        carouselView.setPageCount(3);
        carouselView.setViewListener(slideListener);
        carouselView.setIndicatorVisibility(View.GONE);

        SliderView sliderView = findViewById(R.id.sliderView);
        BillingSliderAdapter adapter = new BillingSliderAdapter(getContext());
        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimation.NONE);
        sliderView.setSliderTransformAnimation(SliderTransformAnimation.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setScrollTimeInSec(4);
        sliderView.setIndicatorVisibility(true);
        sliderView.setIndicatorEnabled(false);
        // Auto-cycling starts before items exist; the list below then supplies one item per slide
        // layout, turning every 4 seconds.
        sliderView.startAutoCycle();
        List<BillingSlideItem> slideList = new ArrayList<>();
        slideList.add(new BillingSlideItem(R.layout.slide_dialog_billing_01));
        slideList.add(new BillingSlideItem(R.layout.slide_dialog_billing_02));
        slideList.add(new BillingSlideItem(R.layout.slide_dialog_billing_03));
        adapter.setItems(slideList);

        final ImageView moveIcon = findViewById(R.id.ivMove);
        // Moves the icon sideways from its start by a full parent width (X from 0 to 1.0 of the
        // parent) with no vertical movement. Each pass takes 2000 ms and restarts from the
        // beginning forever.
        TranslateAnimation moveAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        moveAnim.setDuration(2000);
        moveAnim.setRepeatCount(Animation.INFINITE);
        moveAnim.setRepeatMode(Animation.RESTART);
        moveAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // With an infinite repeat count, this end callback runs only if the animation is
                // cancelled or cleared, and then hides the icon.
                moveIcon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                moveIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                moveIcon.setVisibility(View.VISIBLE);
            }
        });
        moveIcon.startAnimation(moveAnim);

        final RippleView freeTrialButton = (RippleView) findViewById(R.id.btnFreeTrial);
        RippleView closeButton = (RippleView) findViewById(R.id.btnClose);

        // The click only installs a ripple-complete listener. Logging, the callback and dismiss
        // therefore run when a ripple completes after that listener is set, not inside the click
        // itself.
        freeTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeTrialButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        EventLogger.logEvent("a202011_bar_code_1_free_trial_billing_dialog");
                        if (callback != null) {
                            callback.onFreeTrial();
                        }
                        // The listener is notified before dismiss, while the dialog is still
                        // showing.
                        dismiss();
                    }
                });
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        // Same flow as the free-trial button, with its own event name and onClose
                        // in place of onFreeTrial.
                        EventLogger.logEvent("a202011_bar_code_1_close_billing_dialog");
                        if (callback != null) {
                            callback.onClose();
                        }
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * onFreeTrial comes from the free-trial button and onClose from the close button; each is
     * called before the dialog is dismissed.
     */
    public interface BillingDialogListener {
        void onClose();

        void onFreeTrial();
    }
}
