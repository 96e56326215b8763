/*
 * Connects BillingActivity to its inflated layout: the constructor looks up each view by id and
 * stores it in the activity's public fields. For the four RippleView buttons it also keeps the
 * view and attaches a DebouncedClickListener whose doClick forwards to the matching click method.
 * The layout holding these ids must be inflated before construction, and unbind later removes the
 * four listeners.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;
import com.smarteist.autoimageslider.SliderView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class BillingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the four clickable views after construction.
   */
  public View viewBtnClose;

  public View viewBtnBuyNow;

  public View viewBtnTrial3Days;

  public View viewBtnLoadMore;

  public BillingActivity_ViewBinding(BillingActivity target, View source) {
    // Reused for each button: it receives the found view inside the call and is then copied into
    // the matching field.
    View view;
    // Each button binding takes the same three steps: find the view, cast it into the activity
    // field as RippleView, then attach a click listener that calls the activity method.
    target.btnClose = ViewFinder.castView(view = ViewFinder.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'btnCloseClicked'"), R.id.btnClose, "field 'btnClose'", RippleView.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnCloseClicked();
      }
    });
    target.btnBuyNow = ViewFinder.castView(view = ViewFinder.findRequiredView(source, R.id.btnBuyNow, "field 'btnBuyNow' and method 'btnBuyNowClicked'"), R.id.btnBuyNow, "field 'btnBuyNow'", RippleView.class);
    viewBtnBuyNow = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnBuyNowClicked();
      }
    });
    // Plain views are only assigned; they get no listener and need no cleanup in unbind.
    target.tvBillingBuyNowTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvBillingBuyNowTitle, "field 'tvBillingBuyNowTitle'", TextView.class);
    target.tvBillingBuyNowSubTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvBillingBuyNowSubTitle, "field 'tvBillingBuyNowSubTitle'", TextView.class);
    target.btnTrial3Days = ViewFinder.castView(view = ViewFinder.findRequiredView(source, R.id.btnTrial3Days, "field 'btnTrial3Days' and method 'btnTrial3DaysClicked'"), R.id.btnTrial3Days, "field 'btnTrial3Days'", RippleView.class);
    viewBtnTrial3Days = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnTrial3DaysClicked();
      }
    });
    target.tvBillingButtonTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvBillingButtonTitle, "field 'tvBillingButtonTitle'", TextView.class);
    target.tvBillingButtonSubTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvBillingButtonSubTitle, "field 'tvBillingButtonSubTitle'", TextView.class);
    target.tvPolicy = ViewFinder.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
    target.ivMove = ViewFinder.findRequiredViewAsType(source, R.id.ivMove, "field 'ivMove'", ImageView.class);
    target.ivMoveBuyNow = ViewFinder.findRequiredViewAsType(source, R.id.ivMoveBuyNow, "field 'ivMoveBuyNow'", ImageView.class);
    target.btnLoadMore = ViewFinder.castView(view = ViewFinder.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore' and method 'btnLoadMoreClicked'"), R.id.btnLoadMore, "field 'btnLoadMore'", RippleView.class);
    viewBtnLoadMore = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnLoadMoreClicked();
      }
    });
    target.pointLayout = ViewFinder.findRequiredViewAsType(source, R.id.pointLayout, "field 'pointLayout'", LinearLayout.class);
    target.sliderView = ViewFinder.findRequiredViewAsType(source, R.id.sliderView, "field 'sliderView'", SliderView.class);
  }

  /**
   * Detaches the four click listeners, which hold the activity.
   */
  @Override
  public void unbind() {
    // Call at most once: the fields are nulled here, so a second call would throw a
    // NullPointerException. The activity's own view fields are left as they are.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnBuyNow.setOnClickListener(null);
    viewBtnBuyNow = null;
    viewBtnTrial3Days.setOnClickListener(null);
    viewBtnTrial3Days = null;
    viewBtnLoadMore.setOnClickListener(null);
    viewBtnLoadMore = null;
  }
}
