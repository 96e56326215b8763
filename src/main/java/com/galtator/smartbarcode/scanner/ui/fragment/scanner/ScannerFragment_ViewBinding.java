/*
 * Wires the views of the scanner layout into twelve ScannerFragment fields. Clicks on six of them
 * (flash, scan-from-image, rotate-camera, minus, plus and premium) go to the matching target
 * methods. Each clickable view is also kept in a field here, so unbind can still detach its
 * listener after the target's fields are nulled. layoutMain, ivFlash, scanFrame, zoomSeekbar,
 * tvBillingButtonLabel and bannerAdsLayout are bound without listeners, so any handling of them is
 * up to the fragment. unbind runs once; a second call throws IllegalStateException because target
 * is nulled first.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.scanner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;

import unnamed.ViewBindingUtils;
import unnamed.ViewClickListener;

public class ScannerFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup is by id within source. The string argument names the field, and the handler
     * method where one is wired, for the helper to use.
     */
    public ScannerFragment_ViewBinding(final ScannerFragment target, View source) {
        this.target = target;
        target.layoutMain = ViewBindingUtils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
        View view = ViewBindingUtils.findRequiredView(source, R.id.btnFlash, "field 'btnFlash' and method 'btnFlashClicked'");
        target.btnFlash = ViewBindingUtils.castView(view, R.id.btnFlash, "field 'btnFlash'", RippleView.class);
        this.btnFlashView = view;
        // The anonymous listener captures the final target, so each click calls btnFlashClicked on
        // the fragment this binding was built for.
        view.setOnClickListener(new ViewClickListener() {
            public void onViewClicked(View v) {
                target.btnFlashClicked();
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.btnScanFromImage, "field 'btnScanFromImage' and method 'btnScanFromImageClicked'");
        target.btnScanFromImage = ViewBindingUtils.castView(view, R.id.btnScanFromImage, "field 'btnScanFromImage'", RippleView.class);
        this.btnScanFromImageView = view;
        view.setOnClickListener(new ViewClickListener() {
            public void onViewClicked(View v) {
                target.btnScanFromImageClicked();
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.btnRotateCamera, "field 'btnRotateCamera' and method 'btnRotateCameraClicked'");
        target.btnRotateCamera = ViewBindingUtils.castView(view, R.id.btnRotateCamera, "field 'btnRotateCamera'", RippleView.class);
        this.btnRotateCameraView = view;
        view.setOnClickListener(new ViewClickListener() {
            public void onViewClicked(View v) {
                target.btnRotateCameraClicked();
            }
        });
        target.ivFlash = ViewBindingUtils.findRequiredViewAsType(source, R.id.ivFlash, "field 'ivFlash'", ImageView.class);
        target.scanFrame = ViewBindingUtils.findRequiredViewAsType(source, R.id.scanFrame, "field 'scanFrame'", ViewGroup.class);
        // ivMinus and ivPlus are the only zoom-related views given listeners here; zoomSeekbar is
        // bound with none.
        view = ViewBindingUtils.findRequiredView(source, R.id.ivMinus, "field 'ivMinus' and method 'ivMinusClicked'");
        target.ivMinus = ViewBindingUtils.castView(view, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
        this.ivMinusView = view;
        view.setOnClickListener(new ViewClickListener() {
            public void onViewClicked(View v) {
                target.ivMinusClicked();
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.ivPlus, "field 'ivPlus' and method 'ivPlusClicked'");
        target.ivPlus = ViewBindingUtils.castView(view, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
        this.ivPlusView = view;
        view.setOnClickListener(new ViewClickListener() {
            public void onViewClicked(View v) {
                target.ivPlusClicked();
            }
        });
        target.zoomSeekbar = ViewBindingUtils.findRequiredViewAsType(source, R.id.zoomSeekbar, "field 'zoomSeekbar'", SeekBar.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.btnPremium, "field 'btnPremium' and method 'btnPremiumClicked'");
        target.btnPremium = ViewBindingUtils.castView(view, R.id.btnPremium, "field 'btnPremium'", RelativeLayout.class);
        this.btnPremiumView = view;
        view.setOnClickListener(new ViewClickListener() {
            public void onViewClicked(View v) {
                target.btnPremiumClicked();
            }
        });
        target.tvBillingButtonLabel = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvBillingButtonLabel, "field 'tvBillingButtonLabel'", TextView.class);
        // bannerAdsLayout is fetched as a plain View with no cast, unlike every other field in
        // this binding.
        target.bannerAdsLayout = ViewBindingUtils.findRequiredView(source, R.id.bannerAdsLayout, "field 'bannerAdsLayout'");
    }

    /**
     * Clears the target's fields first, then uses the view fields kept here to reach the listeners
     * and remove them.
     */
    public void unbind() {
        ScannerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutMain = null;
        target.btnFlash = null;
        target.btnScanFromImage = null;
        target.btnRotateCamera = null;
        target.ivFlash = null;
        target.scanFrame = null;
        target.ivMinus = null;
        target.ivPlus = null;
        target.zoomSeekbar = null;
        target.btnPremium = null;
        target.tvBillingButtonLabel = null;
        target.bannerAdsLayout = null;
        // Each setOnClickListener(null) drops an anonymous listener that holds target, so the
        // views stop referring to the fragment.
        this.btnFlashView.setOnClickListener(null);
        this.btnFlashView = null;
        this.btnScanFromImageView.setOnClickListener(null);
        this.btnScanFromImageView = null;
        this.btnRotateCameraView.setOnClickListener(null);
        this.btnRotateCameraView = null;
        this.ivMinusView.setOnClickListener(null);
        this.ivMinusView = null;
        this.ivPlusView.setOnClickListener(null);
        this.ivPlusView = null;
        this.btnPremiumView.setOnClickListener(null);
        this.btnPremiumView = null;
    }

    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ScannerFragment target;

    public View btnFlashView;

    public View btnScanFromImageView;

    public View btnRotateCameraView;

    public View ivMinusView;

    public View ivPlusView;

    public View btnPremiumView;
}
