/*
 * Paywall screen shown before the main screen: onCreate binds the layout, setupContent fills a
 * five-item feature slider with matching dot indicators, starts delayed reveals and animations and
 * applies remotely configured texts, then setupViewModels attaches the application's billing
 * lifecycle and two view models. Buy and trial actions go through billingViewModel; when its
 * skuToPurchase emits, the store flow is launched, and purchases delivered by billingLifecycle are
 * registered through purchaseViewModel. A success broadcast, registered in onResume and removed in
 * onStop, marks the user premium in memory and in stored prefs and opens MainActivity. Non-premium
 * users get one exit dialog on the first back press; later presses, and premium users, go straight
 * to MainActivity.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.inapp.billing.BillingClientLifecycle;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.BillingDialog;
import unnamed.BillingViewModel;
import unnamed.CompatActivity;
import unnamed.DataObserver;
import unnamed.DisplayUtils;
import unnamed.FeatureSliderAdapter;
import unnamed.IndicatorEffect;
import unnamed.PurchaseViewModel;
import unnamed.RemoteSettings;
import unnamed.SlideTransform;
import unnamed.SliderItem;
import unnamed.ViewModelLookup;

public class BillingActivity extends CompatActivity {

    /**
     * Filled by BillingActivity_ViewBinding before setupContent runs; the four RippleView buttons
     * act only through their ripple-complete listeners.
     */
    @BindView(R.id.btnClose)
    public RippleView btnClose;
    @BindView(R.id.btnBuyNow)
    public RippleView btnBuyNow;
    @BindView(R.id.btnTrial3Days)
    public RippleView btnTrial3Days;
    @BindView(R.id.btnLoadMore)
    public RippleView btnLoadMore;

    /**
     * Overwritten in setupContent when the matching remote string is non-empty; otherwise the
     * layout's own text stays.
     */
    @BindView(R.id.tvBillingButtonTitle)
    public TextView tvBillingButtonTitle;
    @BindView(R.id.tvBillingButtonSubTitle)
    public TextView tvBillingButtonSubTitle;

    @BindView(R.id.tvBillingBuyNowTitle)
    public TextView tvBillingBuyNowTitle;
    @BindView(R.id.tvBillingBuyNowSubTitle)
    public TextView tvBillingBuyNowSubTitle;

    @BindView(R.id.tvPolicy)
    public TextView tvPolicy;
    /**
     * Marker images slid across their parent by animateMoveView; ivMoveBuyNow starts one second
     * after ivMove.
     */
    @BindView(R.id.ivMove)
    public ImageView ivMove;
    @BindView(R.id.ivMoveBuyNow)
    public ImageView ivMoveBuyNow;

    //sliding show
    @BindView(R.id.pointLayout)
    public LinearLayout pointLayout;
    @BindView(R.id.sliderView)
    public SliderView sliderView;
    /**
     * Slider content; its size also sets how many dots addPageIndicators creates and how many
     * highlightPoint walks, so both must see the same list.
     */
    public List<SliderItem> features;

    public BillingViewModel billingViewModel;
    public PurchaseViewModel purchaseViewModel;
    /**
     * Owned by the application object and shared; added as an observer of this activity's
     * lifecycle in setupViewModels.
     */
    public BillingClientLifecycle billingLifecycle;

    /**
     * Set once the exit dialog has been shown, so only the first back press of a non-premium user
     * opens it.
     */
    public boolean exitDialogShown = false;


    public final void setupViewModels() {
        // Observe the billing client lifecycle
        billingLifecycle = ((PageMultiDexApplication) getApplication()).getBillingLifecycle();
        getLifecycle().addObserver(billingLifecycle);

        billingViewModel = ViewModelLookup.of(this).get(BillingViewModel.class);
        purchaseViewModel = ViewModelLookup.of(this).get(PurchaseViewModel.class);
        /**
         * checking premium
         */
        PageMultiDexApplication.setPremium(billingViewModel.isPremium() || PageMultiDexApplication.getAppPrefs().isPremium());

        // Launches the store purchase flow whenever skuToPurchase emits non-null params; null
        // emissions are ignored. Before launching it copies purchaseSku into defaultPremiumSku and
        // sets defaultTrue to false and fallbackFalse to true on the application class.
        billingViewModel.skuToPurchase.observe(this, new DataObserver<BillingFlowParams>() {
            @Override
            public void onChanged(BillingFlowParams skuDetails) {
                if (skuDetails != null) {
                    PageMultiDexApplication.defaultPremiumSku = billingViewModel.purchaseSku;
                    PageMultiDexApplication.defaultTrue = false;
                    PageMultiDexApplication.fallbackFalse = true;
                    billingLifecycle.launchBillingFlow(BillingActivity.this, skuDetails);

                }
            }
        });

        // Handle purchases once they are delivered
        billingLifecycle.purchasesLiveData.observe(this, new DataObserver<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                // Null lists are skipped; every delivered list is registered in full by
                // handlePurchases.
                if (purchases != null) {
                    handlePurchases(purchases);
                }
            }
        });
    }

    public final void setupContent() {
        // Read once and reused to choose the Html.fromHtml overload for every remote text below.
        int v_SDK = Build.VERSION.SDK_INT;

        // Five slides in display order; index 0 is the one highlighted first by addPageIndicators.
        features = new ArrayList<>();
        features.add(new SliderItem(R.drawable.ic_slider_1, "Not bothered by ads"));
        features.add(new SliderItem(R.drawable.ic_slider_2, "Create barcodes for your personal information"));
        features.add(new SliderItem(R.drawable.ic_slider_3, "Scan and read all types of barcodes & QR codes"));
        features.add(new SliderItem(R.drawable.ic_slider_4, "QR Code Generator - Your own barcode"));
        features.add(new SliderItem(R.drawable.ic_slider_5, "Scan QR code and generate quick codes"));

        animateMoveView(ivMove);

        // Must run after features is filled, because it creates one dot per item.
        addPageIndicators();
        FeatureSliderAdapter adapter = new FeatureSliderAdapter(this);
        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorAnimation(IndicatorEffect.NONE);
        sliderView.setSliderTransformAnimation(SlideTransform.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setScrollTimeInSec(4); // scroll delay in seconds
        sliderView.setIndicatorVisibility(true);
        sliderView.setIndicatorEnabled(false);
        sliderView.startAutoCycle();
        adapter.setItems(features);
        // Keeps the dot row in step with the slider: the page position is used directly as the dot
        // index.
        sliderView.setCurrentPageListener(new SliderView.OnSliderPageListener() {
            @Override
            public void onSliderPageChanged(int position) {
                highlightPoint(position);
            }
        });

        // btn close
        btnClose.setVisibility(View.GONE);
        // The close button starts hidden and after 4000 ms becomes visible only if the remote flag
        // A202011_BAR_CODE_1_SHOW_CLOSE_BILLING is true; onTick does nothing, so the 1000 ms
        // interval has no effect.
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (RemoteSettings.getInstance().getBoolean("A202011_BAR_CODE_1_SHOW_CLOSE_BILLING")) {
                    btnClose.setVisibility(View.VISIBLE);
                } else {
                    btnClose.setVisibility(View.GONE);
                }
            }
        };
        countDownTimer.start();

        //start bar code
        ivMoveBuyNow.setVisibility(View.GONE);
        // The buy-now marker stays hidden for 1000 ms, then is shown and starts its looping slide,
        // so it trails ivMove, which starts at once.
        CountDownTimer countDownTimer1 = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                ivMoveBuyNow.setVisibility(View.VISIBLE);
                animateMoveView(ivMoveBuyNow);
            }
        };
        countDownTimer1.start();

        // Each remote text follows the same rule: an empty string keeps the layout text, otherwise
        // it is parsed as HTML, with FROM_HTML_MODE_COMPACT on Android N and later and the
        // one-argument call below that.
        String billButtonTitle = RemoteSettings.getInstance().getString("A202011_BAR_CODE_1_BILLING_BUTTON_TITLE");
        if (!billButtonTitle.equals("")) {
            if (v_SDK >= Build.VERSION_CODES.N) {
                tvBillingButtonTitle.setText(Html.fromHtml(billButtonTitle, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingButtonTitle.setText(Html.fromHtml(billButtonTitle));
            }
        }

        // Every #### in the remote subtitle is replaced by the stored price before the empty
        // check; for example 'Then ####/year' with price '9.99' becomes 'Then 9.99/year'.
        String billButtonSubTitle = RemoteSettings.getInstance().getString("A202011_BAR_CODE_1_BILLING_BUTTON_SUBTITLE").replace("####", PageMultiDexApplication.getAppPrefs().getPrice());
        if (!billButtonSubTitle.equals("")) {
            if (v_SDK >= Build.VERSION_CODES.N) {
                tvBillingButtonSubTitle.setText(Html.fromHtml(billButtonSubTitle, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingButtonSubTitle.setText(Html.fromHtml(billButtonSubTitle));
            }
        }

        String buyNowTitle = RemoteSettings.getInstance().getString("A202011_BAR_CODE_1_BILLING_BUY_NOW_TITLE");
        if (!buyNowTitle.equals("")) {
            if (v_SDK >= Build.VERSION_CODES.N) {
                tvBillingBuyNowTitle.setText(Html.fromHtml(buyNowTitle, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingBuyNowTitle.setText(Html.fromHtml(buyNowTitle));
            }
        }

        String buyNowSubTitle = RemoteSettings.getInstance().getString("A202011_BAR_CODE_1_BILLING_BUY_NOW_SUBTITLE").replace("####", PageMultiDexApplication.getAppPrefs().getPrice());
        if (!buyNowSubTitle.equals("")) {
            if (v_SDK >= Build.VERSION_CODES.N) {
                tvBillingBuyNowSubTitle.setText(Html.fromHtml(buyNowSubTitle, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingBuyNowSubTitle.setText(Html.fromHtml(buyNowSubTitle));
            }
        }

        // The policy text gets the same price substitution; btnLoadMoreClicked later lifts its
        // line limit.
        String billPolicy = RemoteSettings.getInstance().getString("A202011_BAR_CODE_1_BILLING_POLICY_DESC").replace("####", PageMultiDexApplication.getAppPrefs().getPrice());
        if (!billPolicy.equals("")) {
            if (v_SDK >= Build.VERSION_CODES.N) {
                tvPolicy.setText(Html.fromHtml(billPolicy, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvPolicy.setText(Html.fromHtml(billPolicy));
            }
        }

    }

    /**
     * Adds to pointLayout one unselected 6 dp by 6 dp dot with 4 dp left and right margins per
     * feature, in feature order, then selects dot 0. Calling it again would append a second row of
     * dots.
     */
    public final void addPageIndicators() {
        for (int i = 0; i < features.size(); i++) {
            ImageView image = new ImageView(this);
            image.setImageResource(R.drawable.ic_dot_unselected);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(6, this), DisplayUtils.dpToPx(6, this));
            int value = DisplayUtils.dpToPx(4, this);
            params.setMargins(value, 0, value, 0);
            pointLayout.addView(image, params);
        }
        highlightPoint(0);
    }

    /**
     * Marks dot id as selected and every other dot as unselected, taking child i of pointLayout as
     * the dot for feature i. Missing children are skipped, and an id outside 0 to size minus 1
     * leaves every dot unselected.
     */
    public final void highlightPoint(int id) {
        for (int i = 0; i < features.size(); i++) {
            ImageView image = (ImageView) pointLayout.getChildAt(i);
            if (image != null) {
                if (i == id) {
                    image.setImageResource(R.drawable.ic_dot_selected);
                } else {
                    image.setImageResource(R.drawable.ic_dot_unselected);
                }
            }
        }
    }

    /**
     * Acts only on the ACTION_SUCCESSFUL_PURCHASE broadcast: shows the VIP toast, sets premium
     * both for the running app and in stored prefs, then opens MainActivity.
     */
    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                Toast.makeText(BillingActivity.this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();
                PageMultiDexApplication.setPremium(true);
                PageMultiDexApplication.getAppPrefs().setPremium(true);
                startMainActivity();
            }
        }
    };

    /**
     * Records the dialog as shown before displaying it, so onBackPressed will not open it again.
     */
    public final void showExitDialog() {
        exitDialogShown = true;

        BillingDialog billingDialog = new BillingDialog(this, new BillingDialog.BillingDialogListener() {
            @Override
            public void onClose() {
                // Closing the dialog leaves for MainActivity only when the remote flag
                // A202011_BAR_CODE_1_EXIT_BILLING_BY_DIALOG is true; otherwise the user stays on
                // this screen.
                if (RemoteSettings.getInstance().getBoolean("A202011_BAR_CODE_1_EXIT_BILLING_BY_DIALOG")) {
                    startMainActivity();
                }
            }

            @Override
            public void onFreeTrial() {
                // Same trial path as the trial button, logged under the same analytics event with
                // the user's country.
                billingViewModel.startFreeTrial();

                Bundle v_bundleAnalytics = new Bundle();
                v_bundleAnalytics.putString("country", PageMultiDexApplication.getAppPrefs().getCountry());
                Analytics.logEvent("a202011_bar_code_1_free_trial", v_bundleAnalytics);
            }
        });
        billingDialog.show();
    }

    /**
     * Registers each purchase by its first SKU and its purchase token; each purchase must list at
     * least one SKU, since get(0) is taken without a check.
     */
    public final void handlePurchases(List<Purchase> purchases) {
        for (Purchase v_item : purchases) {
            String v_id = v_item.getSkus().get(0);
            String v_purchaseToken = v_item.getPurchaseToken();
            purchaseViewModel.registerPurchase(v_id, v_purchaseToken);
        }
    }

    /**
     * Starts MainActivity without finishing this one, so this activity stays on the back stack.
     */
    public final void startMainActivity() {
        Intent v_intent = new Intent(this, MainActivity.class);
        startActivity(v_intent);
    }

    /**
     * Slides the view horizontally from its own position by one full parent width over 2000 ms and
     * restarts from the beginning forever; the listener shows it on start and on each repeat and
     * hides it when the animation ends.
     */
    public final void animateMoveView(final View view) {

        TranslateAnimation v_animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.00f);

        v_animation.setDuration(2000);
        v_animation.setRepeatCount(Animation.INFINITE); // animation repeat count -1 means repeat animation indefinitely
        v_animation.setRepeatMode(Animation.RESTART); // animation repeat mode
        v_animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }
        });

        view.startAnimation(v_animation);
    }

    /**
     * See what happens when we press the phone's back button.
     */
    @Override
    public void onBackPressed() {
        // A non-premium user sees the exit dialog on the first back press only; every later press,
        // and any press by a premium user, opens MainActivity instead of the default back
        // behavior.
        if (!PageMultiDexApplication.isPremium() && !exitDialogShown) {
            showExitDialog();
        } else {
            startMainActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_billing);
        // Views must be bound before setupContent, which uses them at once.
        ButterKnife.bind(this);

        setupContent();
        setupViewModels();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is created with the activity, so this normally takes the else branch and
        // registers the receiver; on Android 13 and later it is registered as not exported, so
        // only broadcasts from this app reach it.
        if (purchaseReceiver == null) {
            purchaseReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        Toast.makeText(BillingActivity.this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();
                        PageMultiDexApplication.setPremium(true);
                        PageMultiDexApplication.getAppPrefs().setPremium(true);
                        startMainActivity();
                    }
                }
            };
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_SUCCESSFUL_PURCHASE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(purchaseReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(purchaseReceiver, filter);
            }
        }

        // A user who became premium elsewhere is sent on to MainActivity whenever this screen
        // resumes.
        if (PageMultiDexApplication.isPremium()) {
            BillingActivity.this.startMainActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration made in onResume.
        if (purchaseReceiver != null) {
            unregisterReceiver(purchaseReceiver);
        }
    }

    /**
     * The click only installs a ripple-complete listener; closing runs through onBackPressed once
     * the ripple finishes, so the close button obeys the same exit-dialog rule as the back key.
     */
    @OnClick
    public void btnCloseClicked() {
        btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    @OnClick
    public void btnBuyNowClicked() {
        btnBuyNow.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Premium users skip payment; others trigger buyFullVersion, and in this class the
                // store flow is launched only from the skuToPurchase observer in setupViewModels.
                if (PageMultiDexApplication.isPremium()) {
                    BillingActivity.this.startMainActivity();
                } else {
                    billingViewModel.buyFullVersion();
                    Bundle v_bundleAnalytics = new Bundle();
                    v_bundleAnalytics.putString("country", PageMultiDexApplication.getAppPrefs().getCountry());
                    Analytics.logEvent("a202011_bar_code_1_buy_now", v_bundleAnalytics);
                }
            }
        });
    }

    @OnClick
    public void btnTrial3DaysClicked() {
        // Same shape as the buy button, but asks for the free trial and logs
        // a202011_bar_code_1_free_trial.
        btnTrial3Days.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (PageMultiDexApplication.isPremium()) {
                    BillingActivity.this.startMainActivity();
                } else {
                    billingViewModel.startFreeTrial();
                    Bundle v_bundleAnalytics = new Bundle();
                    v_bundleAnalytics.putString("country", PageMultiDexApplication.getAppPrefs().getCountry());
                    Analytics.logEvent("a202011_bar_code_1_free_trial", v_bundleAnalytics);
                }
            }
        });
    }

    @OnClick
    public void btnLoadMoreClicked() {
        btnLoadMore.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // One-way expansion: the button hides itself and tvPolicy may grow to 100 lines;
                // later completions do nothing since the button is gone.
                if (btnLoadMore.getVisibility() == View.VISIBLE) {
                    btnLoadMore.setVisibility(View.GONE);

                    tvPolicy.setMaxLines(100);
                }
            }
        });
    }

}
