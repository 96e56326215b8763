/*
 * Wires MainActivity's tab views to the layout and routes taps on the four tab buttons to its
 * click methods. The constructor looks up each required view in source, casts it into the matching
 * target field, keeps each clickable button in a field of its own and attaches a
 * DebouncedClickListener that forwards to the activity. unbind later detaches those same four
 * listeners and drops the references, so it relies on the constructor having completed.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Kept only so that unbind can remove the listeners set here; all four are set when the
     * constructor completes.
     */
    public View scannerView;
    public View creatorView;
    public View historyView;
    public View settingView;

    /**
     * target receives every bound field, and source is the root view searched for each id; each
     * lookup also passes ViewFinder a string naming the field, and for buttons the click method,
     * that it serves.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {

        // Initialize the view
        View scannerClickView = ViewFinder.findRequiredView(source, R.id.btnScanner, "field 'btnScanner' and method 'btnScannerClicked'");
        target.btnScanner = ViewFinder.castView(scannerClickView, R.id.btnScanner, "field 'btnScanner'", RippleView.class);
        this.scannerView = scannerClickView;
        // The forwarded btnScannerClicked only installs the ripple listener, so a tap passes
        // through DebouncedClickListener here and then through the 100 ms check in MainActivity.
        scannerClickView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.btnScannerClicked();
            }
        });

        // Label and icon are only assigned and never wired to clicks; the activity's show methods
        // restyle them.
        target.txtScanner = ViewFinder.findRequiredViewAsType(source, R.id.txtScanner, "field 'txtScanner'", TextView.class);
        target.icScanner = ViewFinder.findRequiredViewAsType(source, R.id.icScanner, "field 'icScanner'", ImageView.class);

        // The creator, history and setting buttons repeat the scanner wiring, each with its own id
        // and click method.
        View creatorClickView = ViewFinder.findRequiredView(source, R.id.btnCreator, "field 'btnCreator' and method 'btnCreatorClicked'");
        target.btnCreator = ViewFinder.castView(creatorClickView, R.id.btnCreator, "field 'btnCreator'", RippleView.class);
        this.creatorView = creatorClickView;
        creatorClickView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCreatorClicked();
            }
        });

        target.txtCreator = ViewFinder.findRequiredViewAsType(source, R.id.txtCreator, "field 'txtCreator'", TextView.class);
        target.icCreator = ViewFinder.findRequiredViewAsType(source, R.id.icCreator, "field 'icCreator'", ImageView.class);

        View historyClickView = ViewFinder.findRequiredView(source, R.id.btnHistory, "field 'btnHistory' and method 'btnHistoryClicked'");
        target.btnHistory = ViewFinder.castView(historyClickView, R.id.btnHistory, "field 'btnHistory'", RippleView.class);
        this.historyView = historyClickView;
        historyClickView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.btnHistoryClicked();
            }
        });

        target.txtHistory = ViewFinder.findRequiredViewAsType(source, R.id.txtHistory, "field 'txtHistory'", TextView.class);
        target.icHistory = ViewFinder.findRequiredViewAsType(source, R.id.icHistory, "field 'icHistory'", ImageView.class);

        View settingClickView = ViewFinder.findRequiredView(source, R.id.btnSetting, "field 'btnSetting' and method 'btnSettingClicked'");
        target.btnSetting = ViewFinder.castView(settingClickView, R.id.btnSetting, "field 'btnSetting'", RippleView.class);
        this.settingView = settingClickView;
        settingClickView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSettingClicked();
            }
        });

        target.txtSetting = ViewFinder.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
        target.icSetting = ViewFinder.findRequiredViewAsType(source, R.id.icSetting, "field 'icSetting'", ImageView.class);
        // txtTabSelected gets no listener; onBackPressed only reads its text.
        target.txtTabSelected = ViewFinder.findRequiredViewAsType(source, R.id.txtTabSelected, "field 'txtTabSelected'", TextView.class);
    }

    /**
     * Detaches the four tab click listeners that the constructor attached.
     */
    @Override
    public void unbind() {
        // Each view's listener is cleared before its field is nulled, because the view is no
        // longer reachable after the field is cleared.
        scannerView.setOnClickListener(null);
        scannerView = null;
        creatorView.setOnClickListener(null);
        creatorView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
