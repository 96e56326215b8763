/*
 * Binds CreatorFragment's back button, title, tabs and pager to layout views and sends back-button
 * clicks to btnBackClicked. Only the back button gets a listener, so only its view is stored for
 * unbind to detach. unbind runs once, clearing the four fragment fields and that one listener.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.creator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.google.android.material.tabs.TabLayout;
import com.galtator.smartbarcode.scanner.R;

import unnamed.ClickListener;
import unnamed.ViewUtils;

public class CreatorFragment_ViewBinding implements Unbinder {
  private CreatorFragment target;

  public View viewBtnBack;

  @UiThread
  public CreatorFragment_ViewBinding(final CreatorFragment target, View source) {
    this.target = target;

    View view;
    view = ViewUtils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");
    target.btnBack = ViewUtils.castView(view, R.id.btnBack, "field 'btnBack'", RippleView.class);
    viewBtnBack = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackClicked();
      }
    });
    // These three are typed lookups with no click handling.
    target.headerTitle = ViewUtils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.tabs = ViewUtils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = ViewUtils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatorFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tabs = null;
    target.viewpager = null;
    target.headerTitle = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
