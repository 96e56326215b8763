/*
 * Connects ResultCreatedActivity's view fields and click handlers to an inflated view tree. Each
 * id is looked up and cast to the field's type, and each of the three buttons gets a
 * DebouncedClickListener that calls the activity's matching handler. The button views are kept so
 * that unbind can clear their listeners later; the image and text views are assigned without being
 * retained.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.galtator.smartbarcode.scanner.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class ResultCreatedActivity_ViewBinding implements Unbinder {

    public View backButtonView;

    public View saveButtonView;

    public View shareButtonView;

    /**
     * Must run after the activity's layout is set. The description string passed with each id
     * names the field, and for buttons the handler, that depends on that view.
     */
    public ResultCreatedActivity_ViewBinding(final ResultCreatedActivity target, View source) {
        View backView = ViewFinder.requireView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");
        target.btnBack = ViewFinder.castView(backView, R.id.btnBack, "field 'btnBack'", RippleView.class);
        backButtonView = backView;
        // Taps go through DebouncedClickListener's doClick into btnBackClicked, which itself only
        // arms the ripple listener; save and share are wired the same way.
        backView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.btnBackClicked();
            }
        });
        target.ivQRCode = ViewFinder.requireViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
        target.layoutType = ViewFinder.requireViewAsType(source, R.id.layoutType, "field 'layoutType'", RelativeLayout.class);
        target.tvType = ViewFinder.requireViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvCreatedAt = ViewFinder.requireViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
        target.ivType = ViewFinder.requireViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
        target.tvText = ViewFinder.requireViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        View saveView = ViewFinder.requireView(source, R.id.btnSave, "field 'btnSave' and method 'btnSaveClicked'");
        target.btnSave = ViewFinder.castView(saveView, R.id.btnSave, "field 'btnSave'", RippleView.class);
        saveButtonView = saveView;
        saveView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSaveClicked();
            }
        });
        View shareView = ViewFinder.requireView(source, R.id.btnShare, "field 'btnShare' and method 'btnShareClicked'");
        target.btnShare = ViewFinder.castView(shareView, R.id.btnShare, "field 'btnShare'", RippleView.class);
        shareButtonView = shareView;
        shareView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.btnShareClicked();
            }
        });
    }

    /**
     * Unbinder's one method: detaches the three click listeners. Call at most once.
     */
    @Override
    public void unbind() {
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
    }
}
