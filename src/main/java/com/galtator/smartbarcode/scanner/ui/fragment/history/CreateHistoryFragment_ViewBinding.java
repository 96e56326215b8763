/*
 * Connects CreateHistoryFragment's views and listeners to its inflated layout. rvQRCode,
 * layoutSearch and tvEmpty are only looked up and typed. edKeyword gets a text watcher, and
 * btnClearSearch and emptyLayout get click listeners that forward to the fragment. unbind detaches
 * exactly those three listeners and drops the references kept for that purpose.
 */
package com.galtator.smartbarcode.scanner.ui.fragment.history;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;

import unnamed.BindingUtils;
import unnamed.DebouncedClickListener;

public class CreateHistoryFragment_ViewBinding implements Unbinder {
  public View viewEdKeyword;

  /**
   * Held so unbind can remove this same watcher instance; removal matches the instance passed in,
   * so a newly built watcher would not detach it.
   */
  public TextWatcher edKeywordTextWatcher;

  public View viewBtnClearSearch;

  public View viewEmptyLayout;

  public CreateHistoryFragment_ViewBinding(final CreateHistoryFragment target, View source) {
    target.rvQRCode = BindingUtils.findRequiredViewAsType(source, R.id.rvQRCode, "field 'rvQRCode'", RecyclerView.class);
    target.layoutSearch = BindingUtils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", RelativeLayout.class);
    View view;
    view = BindingUtils.findRequiredView(source, R.id.edKeyword, "field 'edKeyword' and method 'onTextChanged'");
    target.edKeyword = BindingUtils.castView(view, R.id.edKeyword, "field 'edKeyword'", EditText.class);
    viewEdKeyword = view;
    edKeywordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(edKeywordTextWatcher);
    view = BindingUtils.findRequiredView(source, R.id.btnClearSearch, "field 'btnClearSearch' and method 'btnClearSearchClicked'");
    target.btnClearSearch = BindingUtils.castView(view, R.id.btnClearSearch, "field 'btnClearSearch'", RippleView.class);
    viewBtnClearSearch = view;
    // Forwards to btnClearSearchClicked, which itself only arms a ripple listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClearSearchClicked();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout' and method 'emptyLayoutClicked'");
    target.emptyLayout = BindingUtils.castView(view, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    viewEmptyLayout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.emptyLayoutClicked();
      }
    });
    // tvEmpty gets no listener, so unbind has nothing to clear for it.
    target.tvEmpty = BindingUtils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  /**
   * The watcher is removed first, so no later text change reaches the fragment once its views are
   * released.
   */
  @Override
  public void unbind() {
    ((TextView) viewEdKeyword).removeTextChangedListener(edKeywordTextWatcher);
    edKeywordTextWatcher = null;
    viewEdKeyword = null;
    viewBtnClearSearch.setOnClickListener(null);
    viewBtnClearSearch = null;
    viewEmptyLayout.setOnClickListener(null);
    viewEmptyLayout = null;
  }
}
