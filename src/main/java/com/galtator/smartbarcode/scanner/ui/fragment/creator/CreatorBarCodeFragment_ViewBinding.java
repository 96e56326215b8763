/*
 * Wires CreatorBarCodeFragment's twelve RippleView fields to the views with matching ids and sends
 * each view's clicks to the fragment's handler of the same name. For every button the constructor
 * repeats three steps: a required lookup cast into the fragment field, a copy of the view in this
 * class's own field, and a forwarding listener. unbind may be called only once. It clears the
 * fragment fields, then removes all twelve listeners through the stored views.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.creator;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;

import unnamed.ClickListener;
import unnamed.ViewUtils;

public class CreatorBarCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private CreatorBarCodeFragment target;

  /**
   * One stored view per clickable button; needed because unbind nulls the fragment's fields before
   * it detaches listeners.
   */
  public View viewBtnCreateEan8;

  public View viewBtnCreateEan13;

  public View viewBtnCreateCodaBar;

  public View viewBtnCreateITF;

  public View viewBtnCreateUPCA;

  public View viewBtnCreateCode39;

  public View viewBtnCreateCode93;

  public View viewBtnCreateCode128;

  public View viewBtnCreateDataMatrix;

  public View viewBtnCreatePdf417;

  public View viewBtnCreateAZTEC;

  public View viewBtnCreateUPCE;

  @UiThread
  public CreatorBarCodeFragment_ViewBinding(final CreatorBarCodeFragment target, View source) {
    this.target = target;

    View view;
    // The lookup message lists both the field and the handler that rely on this id; castView then
    // checks that the view is a RippleView before it goes into the fragment field.
    view = ViewUtils.findRequiredView(source, R.id.btnCreateEan8, "field 'btnCreateEan8' and method 'btnCreateEan8Clicked'");
    target.btnCreateEan8 = ViewUtils.castView(view, R.id.btnCreateEan8, "field 'btnCreateEan8'", RippleView.class);
    viewBtnCreateEan8 = view;
    // The listener calls the captured final parameter rather than this.target, so each listener
    // references the fragment until unbind removes it.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateEan8Clicked();
      }
    });
    // Every following block repeats the Ean8 pattern with its own id, field, stored view and
    // handler; adding a button means adding all four plus a matching pair of lines in unbind.
    view = ViewUtils.findRequiredView(source, R.id.btnCreateEan13, "field 'btnCreateEan13' and method 'btnCreateEan13Clicked'");
    target.btnCreateEan13 = ViewUtils.castView(view, R.id.btnCreateEan13, "field 'btnCreateEan13'", RippleView.class);
    viewBtnCreateEan13 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateEan13Clicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnCreateCodaBar, "field 'btnCreateCodaBar' and method 'btnCreateCodaBarClicked'");
    target.btnCreateCodaBar = ViewUtils.castView(view, R.id.btnCreateCodaBar, "field 'btnCreateCodaBar'", RippleView.class);
    viewBtnCreateCodaBar = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateCodaBarClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnCreateITF, "field 'btnCreateITF' and method 'btnCreateITFClicked'");
    target.btnCreateITF = ViewUtils.castView(view, R.id.btnCreateITF, "field 'btnCreateITF'", RippleView.class);
    viewBtnCreateITF = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateITFClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnCreateUPCA, "field 'btnCreateUPCA' and method 'btnCreateUPCAClicked'");
    target.btnCreateUPCA = ViewUtils.castView(view, R.id.btnCreateUPCA, "field 'btnCreateUPCA'", RippleView.class);
    viewBtnCreateUPCA = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateUPCAClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnCreateUPCE, "field 'btnCreateUPCE' and method 'btnCreateUPCEClicked'");
    target.btnCreateUPCE = ViewUtils.castView(view, R.id.btnCreateUPCE, "field 'btnCreateUPCE'", RippleView.class);
    viewBtnCreateUPCE = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateUPCEClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnCreateCode39, "field 'btnCreateCode39' and method 'btnCreateCode39Clicked'");
    target.btnCreateCode39 = ViewUtils.castView(view, R.id.btnCreateCode39, "field 'btnCreateCode39'", RippleView.class);
    viewBtnCreateCode39 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateCode39Clicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnCreateCode93, "field 'btnCreateCode93' and method 'btnCreateCode93Clicked'");
    target.btnCreateCode93 = ViewUtils.castView(view, R.id.btnCreateCode93, "field 'btnCreateCode93'", RippleView.class);
    viewBtnCreateCode93 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateCode93Clicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnCreateCode128, "field 'btnCreateCode128' and method 'btnCreateCode128Clicked'");
    target.btnCreateCode128 = ViewUtils.castView(view, R.id.btnCreateCode128, "field 'btnCreateCode128'", RippleView.class);
    viewBtnCreateCode128 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateCode128Clicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnCreateAZTEC, "field 'btnCreateAZTEC' and method 'btnCreateAZTECClicked'");
    target.btnCreateAZTEC = ViewUtils.castView(view, R.id.btnCreateAZTEC, "field 'btnCreateAZTEC'", RippleView.class);
    viewBtnCreateAZTEC = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateAZTECClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnCreateDataMatrix, "field 'btnCreateDataMatrix' and method 'btnCreateDataMatrixClicked'");
    target.btnCreateDataMatrix = ViewUtils.castView(view, R.id.btnCreateDataMatrix, "field 'btnCreateDataMatrix'", RippleView.class);
    viewBtnCreateDataMatrix = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateDataMatrixClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btnCreatePdf417, "field 'btnCreatePdf417' and method 'btnCreatePdf417Clicked'");
    target.btnCreatePdf417 = ViewUtils.castView(view, R.id.btnCreatePdf417, "field 'btnCreatePdf417'", RippleView.class);
    viewBtnCreatePdf417 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreatePdf417Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatorBarCodeFragment target = this.target;
    // A second call throws here; target is cleared before the rest of unbind runs, so the guard
    // also trips if a later step throws and unbind is retried.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve RippleView fields so the fragment no longer references views of its
    // torn-down layout.
    target.btnCreateEan8 = null;
    target.btnCreateEan13 = null;
    target.btnCreateCodaBar = null;
    target.btnCreateITF = null;
    target.btnCreateUPCA = null;
    target.btnCreateUPCE = null;
    target.btnCreateCode39 = null;
    target.btnCreateCode93 = null;
    target.btnCreateCode128 = null;
    target.btnCreateAZTEC = null;
    target.btnCreateDataMatrix = null;
    target.btnCreatePdf417 = null;

    // Each stored view has its listener removed and is then dropped; removing the listener also
    // releases the fragment reference that the anonymous class captured.
    viewBtnCreateEan8.setOnClickListener(null);
    viewBtnCreateEan8 = null;
    viewBtnCreateEan13.setOnClickListener(null);
    viewBtnCreateEan13 = null;
    viewBtnCreateCodaBar.setOnClickListener(null);
    viewBtnCreateCodaBar = null;
    viewBtnCreateITF.setOnClickListener(null);
    viewBtnCreateITF = null;
    viewBtnCreateUPCA.setOnClickListener(null);
    viewBtnCreateUPCA = null;
    viewBtnCreateUPCE.setOnClickListener(null);
    viewBtnCreateUPCE = null;
    viewBtnCreateCode39.setOnClickListener(null);
    viewBtnCreateCode39 = null;
    viewBtnCreateCode93.setOnClickListener(null);
    viewBtnCreateCode93 = null;
    viewBtnCreateCode128.setOnClickListener(null);
    viewBtnCreateCode128 = null;
    viewBtnCreateAZTEC.setOnClickListener(null);
    viewBtnCreateAZTEC = null;
    viewBtnCreateDataMatrix.setOnClickListener(null);
    viewBtnCreateDataMatrix = null;
    viewBtnCreatePdf417.setOnClickListener(null);
    viewBtnCreatePdf417 = null;
  }
}
