/*
 * Builds the setting tab in onCreateView. The views are bound, the three scanner switches are
 * filled from AppPreferences, and the premium row and ad space are shown or hidden by the app-wide
 * premium flag before the fragment connects to the shared in-app billing lifecycle and two view
 * models. A click on the premium row opens either the billing screen or PremiumDialog, and a
 * purchase is launched only when premiumViewModel posts SKU details. While the user is not
 * premium, a receiver registered for the life of the view hides the premium row and ads once a
 * purchase broadcast arrives. The rate, share, policy and subscription rows open other apps or
 * pages by intent.
 */
package com.galtator.smartbarcode.scanner.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.android.billingclient.api.SkuDetails;
import com.galtator.smartbarcode.scanner.PageMultiDexApplication;
import com.galtator.smartbarcode.scanner.R;
import com.galtator.smartbarcode.scanner.inapp.billing.BillingInAppClientLifecycle;
import com.galtator.smartbarcode.scanner.ui.BillingActivity;
import com.galtator.smartbarcode.scanner.ui.MainActivity;

import unnamed.AdsManager;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.PremiumDialog;
import unnamed.PremiumViewModel;
import unnamed.PurchaseViewModel;
import unnamed.ViewModelProviders;

/**
 * The setting tab: the scanner's beep, vibrate and copy-to-clipboard switches, rating, sharing the
 * app, the privacy policy, the premium row (hidden for premium users) and the subscription
 * messages.
 */
public class SettingFragment extends BaseFragment {
    /**
     * ButterKnife fills these bound fields in onCreateView, so they are null before then.
     */
    @BindView(R.id.btnBack)
    public RippleView btnBack;
    @BindView(R.id.scBeep)
    public SwitchCompat scBeep;
    @BindView(R.id.scVibrate)
    public SwitchCompat scVibrate;
    @BindView(R.id.scCopyClipboard)
    public SwitchCompat scCopyClipboard;
    @BindView(R.id.btnPremium)
    public RelativeLayout btnPremium;
    @BindView(R.id.tvLabelPremium)
    public TextView tvLabelPremium;
    @BindView(R.id.btnRate)
    public RelativeLayout btnRate;
    @BindView(R.id.btnShare)
    public RelativeLayout btnShare;
    @BindView(R.id.btnPolicy)
    public RelativeLayout btnPolicy;
    @BindView(R.id.btnRestoreMessage)
    public RippleView btnRestoreMessage;
    @BindView(R.id.tvRestoreMessage)
    public TextView tvRestoreMessage;
    @BindView(R.id.btnGracePeriodMessage)
    public RippleView btnGracePeriodMessage;
    @BindView(R.id.btnAccountHoldMessage)
    public RippleView btnAccountHoldMessage;
    /**
     * Only ever hidden in this class: refreshPremiumState and purchaseReceiver set it GONE, and
     * nothing here makes it visible again.
     */
    @BindView(R.id.bannerAdsLayout)
    public View bannerAdsLayout;

    public PremiumViewModel premiumViewModel;
    public PurchaseViewModel purchaseViewModel;
    /**
     * The application's in-app billing lifecycle. setupViewModels adds it as an observer of this
     * fragment's lifecycle, and the purchaseLiveData observer uses it to launch the purchase.
     */
    public BillingInAppClientLifecycle billingLifecycle;
    /**
     * True only between registering purchaseReceiver in onCreateView and unregistering it in
     * onDestroyView. Android throws IllegalArgumentException when a receiver that was never
     * registered is unregistered, and this flag prevents that.
     */
    public boolean receiverRegistered;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before the three helpers below, which all touch the bound views.
        ButterKnife.bind(this, root);
        setCurrentTag("setting_fragment");

        initSwitches();
        refreshPremiumState();
        setupViewModels();

        // The receiver is needed only while a purchase can still happen. For a premium user it is
        // never registered, and receiverRegistered stays false.
        if (!PageMultiDexApplication.isPremium()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_SUCCESSFUL_PURCHASE");
            // The exported flag exists from API 33 (TIRAMISU) on; RECEIVER_NOT_EXPORTED keeps
            // broadcasts sent by other apps away from this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireContext().registerReceiver(purchaseReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                requireContext().registerReceiver(purchaseReceiver, filter);
            }
            receiverRegistered = true;
        }

        // The banner is requested only when isFreeUser holds, a check separate from the isPremium
        // check above, and it goes into this root view.
        if (PageMultiDexApplication.isFreeUser()) {
            AdsManager.getInstance().showBannerAd(getActivity(), root);
        }
        return root;
    }

    /**
     * Each switch shows the stored value and stores every change; the scanner reads them when its
     * tab opens.
     */
    public final void initSwitches() {
        // The stored values are set before any listener is attached, so these first setChecked
        // calls do not write back to the preferences.
        final AppPreferences prefs = PageMultiDexApplication.getAppPrefs();
        scBeep.setChecked(prefs.isBeepEnabled());
        scVibrate.setChecked(prefs.isVibrateEnabled());
        scCopyClipboard.setChecked(prefs.isCopyToClipboardEnabled());
        scBeep.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.setBeepEnabled(isChecked);
            }
        });
        scVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.setVibrateEnabled(isChecked);
            }
        });
        scCopyClipboard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.setCopyToClipboardEnabled(isChecked);
            }
        });
    }

    /**
     * Premium users see neither the premium row nor the ad space. The row's label follows the sub
     * case, as on the scanner tab.
     */
    public final void refreshPremiumState() {
        if (PageMultiDexApplication.isPremium()) {
            btnPremium.setVisibility(View.GONE);
            bannerAdsLayout.setVisibility(View.GONE);
        } else {
            // For non-premium users only the row is made visible; the ad space keeps whatever
            // visibility the layout gave it.
            btnPremium.setVisibility(View.VISIBLE);
        }

        // Only sub case 1 shows go_premium; every other value, 0 or 2 for example, shows
        // remove_ads.
        if (PageMultiDexApplication.getSubCase() == 1) {
            tvLabelPremium.setText(getResources().getString(R.string.go_premium));
        } else {
            tvLabelPremium.setText(getResources().getString(R.string.remove_ads));
        }
    }

    public final void setupViewModels() {
        // The cast requires the application to be a PageMultiDexApplication, and any other
        // Application class fails here with ClassCastException.
        billingLifecycle = ((PageMultiDexApplication) requireActivity().getApplication()).getBillingInAppLifecycle();
        // The observer follows the fragment's lifecycle, not the view's. When the view is
        // recreated, adding the same observer again does nothing, because the lifecycle registry
        // keeps one entry per observer.
        getLifecycle().addObserver(billingLifecycle);
        premiumViewModel = ViewModelProviders.of(this).get(PremiumViewModel.class);
        // Observed with the view's lifecycle owner, so the observer is removed in onDestroyView
        // and a recreated view does not get a second one.
        premiumViewModel.purchaseLiveData.observe(getViewLifecycleOwner(), new Observer<SkuDetails>() {
            @Override
            public void onChanged(SkuDetails skuDetails) {
                // A null value carries no item and starts no purchase.
                if (skuDetails != null) {
                    // The chosen SKU is stored app-wide, and openSubscriptionPage falls back to it
                    // when there is no restorable purchase.
                    PageMultiDexApplication.defaultPremiumSku = skuDetails.getSku();
                    PageMultiDexApplication.defaultTrue = PageMultiDexApplication.fallbackFalse = true;
                    // The billing flow needs the hosting activity. This observer runs only while
                    // the view is alive, so requireActivity has one to return.
                    billingLifecycle.handlePurchase(requireActivity(), skuDetails);
                }
            }
        });

        purchaseViewModel = ViewModelProviders.of(this).get(PurchaseViewModel.class);
        // Every new state redraws all three messages, so an earlier message never stays on screen
        // next to a newer one.
        purchaseViewModel.subscriptionState.observe(getViewLifecycleOwner(), new Observer<PurchaseViewModel.SubscriptionState>() {
            @Override
            public void onChanged(PurchaseViewModel.SubscriptionState state) {
                showSubscriptionMessage(state);
            }
        });
    }

    /**
     * At most one message shows: the one of the current subscription state.
     */
    public final void showSubscriptionMessage(PurchaseViewModel.SubscriptionState state) {
        // Example: GRACE_PERIOD shows only the grace-period message and hides the other two, and
        // any other state, null included, hides all three.
        btnRestoreMessage.setVisibility(state == PurchaseViewModel.SubscriptionState.RESTORE ? View.VISIBLE : View.GONE);
        btnGracePeriodMessage.setVisibility(state == PurchaseViewModel.SubscriptionState.GRACE_PERIOD ? View.VISIBLE : View.GONE);
        btnAccountHoldMessage.setVisibility(state == PurchaseViewModel.SubscriptionState.ACCOUNT_HOLD ? View.VISIBLE : View.GONE);
        // Only the restore message has its text set here; the other two keep their text from the
        // layout.
        if (state == PurchaseViewModel.SubscriptionState.RESTORE) {
            tvRestoreMessage.setText(getResources().getString(R.string.subscription_restore_message));
        }
    }

    /**
     * Back (the key or the back button) leads to the scanner tab.
     */
    @Override
    public boolean showScannerFragment() {
        ((MainActivity) requireActivity()).showScannerTab();
        // Returning true tells MainActivity the press was handled, so the activity's own back
        // handling is skipped.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag matches the registration in onCreateView, so this runs at most once per
        // registration.
        if (receiverRegistered) {
            requireContext().unregisterReceiver(purchaseReceiver);
            // Reset so that the next view of this fragment can register again.
            receiverRegistered = false;
        }
    }

    /**
     * A successful purchase hides the premium row and the ad space at once.
     */
    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked before acting, and a null btnPremium means the views are not
            // bound, so nothing is hidden then.
            if ("ACTION_SUCCESSFUL_PURCHASE".equals(intent.getAction()) && btnPremium != null) {
                btnPremium.setVisibility(View.GONE);
                bannerAdsLayout.setVisibility(View.GONE);
            }
        }
    };

    @OnClick
    public void btnBackClicked() {
        // Goes through the activity, so the same path as the back key runs, including this
        // fragment's onBackPressed.
        requireActivity().onBackPressed();
    }

    /**
     * Sub case 1 opens the billing screen; any other case offers the upgrade in the premium dialog.
     */
    @OnClick
    public void btnPremiumClicked() {
        // Premium users are ignored here too, even though the row is hidden for them.
        if (!PageMultiDexApplication.isPremium()) {
            if (PageMultiDexApplication.getSubCase() == 1) {
                startActivity(new Intent(getContext(), BillingActivity.class));
            } else {
                new PremiumDialog(requireActivity(), new PremiumDialog.Listener() {
                    @Override
                    public void onUpgrade() {
                        // Nothing is bought here; handlePurchase runs only from the
                        // purchaseLiveData observer in setupViewModels.
                        premiumViewModel.upgrade();
                    }
                }).show();
            }
        }
    }

    /**
     * The store app's page, or the store's web page where no store app is installed.
     */
    @OnClick
    public void btnRateClicked() {
        String packageName = requireContext().getPackageName();
        try {
            // A market: link needs a store app to handle it. Without one, startActivity throws
            // ActivityNotFoundException, and the web page is opened in the catch below.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @OnClick
    public void btnShareClicked() {
        // The text is share_app_text, then the store page address built from this app's package
        // name.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text)
                + " https://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
        // A chooser is shown every time, so the user picks the sharing app even if one was set as
        // the default.
        startActivity(Intent.createChooser(share, getResources().getString(R.string.share_app)));
    }

    @OnClick
    public void btnPolicyClicked() {
        // The page address comes from the privacy_policy_url string resource.
        openPage(getResources().getString(R.string.privacy_policy_url));
    }

    /**
     * The three subscription messages lead to the store's subscription page, where the user
     * restores the subscription or fixes the payment.
     */
    @OnClick
    public void btnRestoreMessageClicked() {
        openSubscriptionPage();
    }

    @OnClick
    public void btnGracePeriodMessageClicked() {
        openSubscriptionPage();
    }

    @OnClick
    public void btnAccountHoldMessageClicked() {
        openSubscriptionPage();
    }

    public final void openSubscriptionPage() {
        // Example: with a restorable purchase, the first SKU of that purchase is used. Without
        // one, the SKU last stored by the purchase observer is used, or whatever defaultPremiumSku
        // held before.
        String sku = purchaseViewModel.restorablePurchase != null
                ? purchaseViewModel.restorablePurchase.getSkus().get(0) : PageMultiDexApplication.defaultPremiumSku;
        // The SKU and this app's package both go into the query string of the store's subscription
        // page.
        openPage("https://play.google.com/store/account/subscriptions?sku=" + sku
                + "&package=" + requireContext().getPackageName());
    }

    public final void openPage(String url) {
        // Any URL opens in whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
