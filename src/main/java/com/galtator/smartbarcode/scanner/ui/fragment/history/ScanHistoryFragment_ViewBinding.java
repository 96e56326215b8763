/*
 * Wires the views of the scan history layout into ScanHistoryFragment's fields and forwards text
 * and click events to its handlers, then undoes all of it in unbind. The constructor finds each
 * view by id and casts it into the target field. For the three interactive views it also keeps the
 * raw view, and for the keyword field the watcher, because unbind nulls the target's fields but
 * still needs these references to detach listeners. unbind may run once; a second call throws
 * IllegalStateException.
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

import unnamed.ViewBindingUtils;
import unnamed.ViewClickListener;

public class ScanHistoryFragment_ViewBinding implements Unbinder {
    public ScanHistoryFragment_ViewBinding(final ScanHistoryFragment target, View source) {
        this.target = target;
        target.rvQRCode = ViewBindingUtils.findRequiredViewAsType(source, R.id.rvQRCode, "field 'rvQRCode'", RecyclerView.class);
        target.layoutSearch = ViewBindingUtils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", RelativeLayout.class);
        // The same view fills both edKeyword and edKeywordView; the second copy lets unbind remove
        // the watcher after the target's field is nulled.
        View view = ViewBindingUtils.findRequiredView(source, R.id.edKeyword, "field 'edKeyword' and method 'onTextChanged'");
        target.edKeyword = ViewBindingUtils.castView(view, R.id.edKeyword, "field 'edKeyword'", EditText.class);
        this.edKeywordView = view;
        this.keywordWatcher = new TextWatcher() {
            // Only this callback forwards. Per TextWatcher it receives the whole current text,
            // which the fragment trims and tests for emptiness.
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onTextChanged(text);
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(this.keywordWatcher);
        view = ViewBindingUtils.findRequiredView(source, R.id.btnClearSearch, "field 'btnClearSearch' and method 'btnClearSearchClicked'");
        target.btnClearSearch = ViewBindingUtils.castView(view, R.id.btnClearSearch, "field 'btnClearSearch'", RippleView.class);
        this.btnClearSearchView = view;
        // Clicks reach btnClearSearchClicked, which itself only registers a ripple-complete
        // listener.
        view.setOnClickListener(new ViewClickListener() {
            public void onViewClicked(View v) {
                target.btnClearSearchClicked();
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout' and method 'emptyLayoutClicked'");
        target.emptyLayout = ViewBindingUtils.castView(view, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
        this.emptyLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            public void onViewClicked(View v) {
                target.emptyLayoutClicked();
            }
        });
        target.tvEmpty = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    public void unbind() {
        ScanHistoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before anything else is what makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.rvQRCode = null;
        target.layoutSearch = null;
        target.edKeyword = null;
        target.btnClearSearch = null;
        target.emptyLayout = null;
        target.tvEmpty = null;
        ((TextView) this.edKeywordView).removeTextChangedListener(this.keywordWatcher);
        this.keywordWatcher = null;
        this.edKeywordView = null;
        this.btnClearSearchView.setOnClickListener(null);
        this.btnClearSearchView = null;
        this.emptyLayoutView.setOnClickListener(null);
        this.emptyLayoutView = null;
    }

    private ScanHistoryFragment target;

    public View edKeywordView;

    public TextWatcher keywordWatcher;

    public View btnClearSearchView;

    public View emptyLayoutView;
}
