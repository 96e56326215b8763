/*
 * Connects SettingFragment's fields to views in its inflated layout and sends clicks on eight of
 * those views to the fragment's handler methods. The constructor looks up each view by id in the
 * source view and stores it in the matching fragment field. For each clickable view it also keeps
 * its own reference and installs a listener that calls the fragment. unbind undoes this once: it
 * clears the fragment fields, detaches every listener and drops the kept references.
 */
package com.galtator.smartbarcode.scanner.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;

import unnamed.ClickListener;
import unnamed.ViewUtils;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * unbound, which is how a second unbind call is detected.
   */
  private SettingFragment target;

  /**
   * Each view field below holds the same view handed to the fragment, so unbind can still remove
   * its listener after the fragment's field has been nulled.
   */
  public View viewBtnBack;

  public View viewBtnPremium;

  public View viewBtnRate;

  public View viewBtnShare;

  public View viewBtnPolicy;

  public View viewBtnRestoreMessage;

  public View viewBtnGracePeriodMessage;

  public View viewBtnAccountHoldMessage;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The message string names both the field and the method that depend on this id, so a lookup
    // problem points to them; castView then checks the view against the field's declared type,
    // here RippleView.
    view = ViewUtils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");
    target.btnBack = ViewUtils.castView(view, R.id.btnBack, "field 'btnBack'", RippleView.class);
    viewBtnBack = view;
    // The anonymous listener captures the final target parameter, so the view keeps the fragment
    // reachable until unbind replaces the listener with null.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackClicked();
      }
    });
    // Only fields are set for the three switches; no click handling is wired for them here.
    target.scBeep = ViewUtils.findRequiredViewAsType(source, R.id.scBeep, "field 'scBeep'", SwitchCompat.class);
    target.scVibrate = ViewUtils.findRequiredViewAsType(source, R.id.scVibrate, "field 'scVibrate'", SwitchCompat.class);
    target.scCopyClipboard = ViewUtils.findRequiredViewAsType(source, R.id.scCopyClipboard, "field 'scCopyClipboard'", SwitchCompat.class);
    view = ViewUtils.findRequiredView(source, R.id.btnPremium, "field 'btnPremium' and method 'btnPremiumClicked'");
    target.btnPremium = ViewUtils.castView(view, R.id.btnPremium, "field 'btnPremium'", RelativeLayout.class);
    viewBtnPremium = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPremiumClicked();
      }
    });
    target.tvLabelPremium = ViewUtils.findRequiredViewAsType(source, R.id.tvLabelPremium, "field 'tvLabelPremium'", TextView.class);
    view = ViewUtils.findRequiredView(source, R.id.btnRate, "field 'btnRate' and method 'btnRateClicked'");
    target.btnRate = ViewUtils.castView(view, R.id.btnRate, "field 'btnRate'", RelativeLayout.class);
    viewBtnRate = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRateClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShareClicked'");
    target.btnShare = ViewUtils.castView(view, R.id.btnShare, "field 'btnShare'", RelativeLayout.class);
    viewBtnShare = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShareClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnPolicy, "field 'btnPolicy' and method 'btnPolicyClicked'");
    target.btnPolicy = ViewUtils.castView(view, R.id.btnPolicy, "field 'btnPolicy'", RelativeLayout.class);
    viewBtnPolicy = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPolicyClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnRestoreMessage, "field 'btnRestoreMessage' and method 'btnRestoreMessageClicked'");
    target.btnRestoreMessage = ViewUtils.castView(view, R.id.btnRestoreMessage, "field 'btnRestoreMessage'", RippleView.class);
    viewBtnRestoreMessage = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRestoreMessageClicked();
      }
    });
    target.tvRestoreMessage = ViewUtils.findRequiredViewAsType(source, R.id.tvRestoreMessage, "field 'tvRestoreMessage'", TextView.class);
    view = ViewUtils.findRequiredView(source, R.id.btnGracePeriodMessage, "field 'btnGracePeriodMessage' and method 'btnGracePeriodMessageClicked'");
    target.btnGracePeriodMessage = ViewUtils.castView(view, R.id.btnGracePeriodMessage, "field 'btnGracePeriodMessage'", RippleView.class);
    viewBtnGracePeriodMessage = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnGracePeriodMessageClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnAccountHoldMessage, "field 'btnAccountHoldMessage' and method 'btnAccountHoldMessageClicked'");
    target.btnAccountHoldMessage = ViewUtils.castView(view, R.id.btnAccountHoldMessage, "field 'btnAccountHoldMessage'", RippleView.class);
    viewBtnAccountHoldMessage = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAccountHoldMessageClicked();
      }
    });
    // bannerAdsLayout is fetched with the untyped lookup rather than the typed one and gets no
    // listener.
    target.bannerAdsLayout = ViewUtils.findRequiredView(source, R.id.bannerAdsLayout, "field 'bannerAdsLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Reading target into a local and nulling the field before any other work means a repeated
    // call fails with IllegalStateException instead of touching already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a torn-down layout; all
    // fourteen fields set by the constructor are cleared here.
    target.btnBack = null;
    target.scBeep = null;
    target.scVibrate = null;
    target.scCopyClipboard = null;
    target.btnPremium = null;
    target.tvLabelPremium = null;
    target.btnRate = null;
    target.btnShare = null;
    target.btnPolicy = null;
    target.btnRestoreMessage = null;
    target.tvRestoreMessage = null;
    target.btnGracePeriodMessage = null;
    target.btnAccountHoldMessage = null;
    target.bannerAdsLayout = null;

    // Listeners are removed through the stored references because the fragment's fields are
    // already null at this point; these eight pairs match the eight listeners installed in the
    // constructor.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnPremium.setOnClickListener(null);
    viewBtnPremium = null;
    viewBtnRate.setOnClickListener(null);
    viewBtnRate = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnPolicy.setOnClickListener(null);
    viewBtnPolicy = null;
    viewBtnRestoreMessage.setOnClickListener(null);
    viewBtnRestoreMessage = null;
    viewBtnGracePeriodMessage.setOnClickListener(null);
    viewBtnGracePeriodMessage = null;
    viewBtnAccountHoldMessage.setOnClickListener(null);
    viewBtnAccountHoldMessage = null;
  }
}
