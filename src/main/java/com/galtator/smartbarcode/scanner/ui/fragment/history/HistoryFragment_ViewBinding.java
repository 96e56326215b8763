/*
 * Binds HistoryFragment's back button, tabs and pager from the inflated layout. Only btnBack gets
 * a click listener, forwarding to btnBackClicked, so unbind clears just that listener and its
 * stored view; tabs and viewpager are looked up by type and left untouched.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.history;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.google.android.material.tabs.TabLayout;
import com.galtator.smartbarcode.scanner.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class HistoryFragment_ViewBinding implements Unbinder {
  public View viewBtnBack;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    View view;
    view = BindingUtils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");
    target.btnBack = BindingUtils.castView(view, R.id.btnBack, "field 'btnBack'", RippleView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackClicked();
      }
    });
    target.tabs = BindingUtils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = BindingUtils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Runs once per binding, after the constructor, since it dereferences viewBtnBack before
    // nulling it.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
