/*
 * Adds nothing to ViewDataBinding; with a local field count of 0, the binding observes no data
 * variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_creator_qr_slide (root tag "layout/fragment_creator_qr_slide_0") over its inflated root view.
 */
public class FragmentCreatorQrSlideBinding extends ViewDataBinding {

    public FragmentCreatorQrSlideBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
