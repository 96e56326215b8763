/*
 * Connects the views in the barcode-creation layout to CreatorBarCodeActivity's fields and routes
 * taps on the back, reset and create buttons through DebouncingClickListener to that activity's
 * click methods. The three clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;

import unnamed.ButterKnifeUtils;
import unnamed.DebouncingClickListener;

public class CreatorBarCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear this view's click listener; set in the constructor and nulled by
   * unbind.
   */
  public View backButtonView;

  public View resetButtonView;

  public View createButtonView;

  public CreatorBarCodeActivity_ViewBinding(final CreatorBarCodeActivity target, View source) {
    View view;
    // Finds the view by id and casts it to RippleView before assigning the activity field; the
    // text argument names the field and method the view serves.
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");
    target.btnBack = ButterKnifeUtils.castView(view, R.id.btnBack, "field 'btnBack'", RippleView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackClicked();
      }
    });
    // Views without handlers get no listener, so no reference to them is kept here.
    target.edContentText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edContentText, "field 'edContentText'", EditText.class);
    target.tvProductIdRequire = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tvProductIdRequire, "field 'tvProductIdRequire'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'btnResetClicked'");
    target.btnReset = ButterKnifeUtils.castView(view, R.id.btnReset, "field 'btnReset'", RippleView.class);
    resetButtonView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.btnResetClicked();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'btnCreateClicked'");
    target.btnCreate = ButterKnifeUtils.castView(view, R.id.btnCreate, "field 'btnCreate'", RippleView.class);
    createButtonView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCreateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Detaches each listener set in the constructor and drops each stored view; the activity's own
    // view fields stay assigned.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
