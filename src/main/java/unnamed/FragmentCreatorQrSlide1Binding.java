/*
 * Adds nothing to ViewDataBinding; the 0 local field count means this slide's binding observes no
 * data variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_creator_qr_slide_1 (root tag "layout/fragment_creator_qr_slide_1_0") over its inflated root view.
 */
public class FragmentCreatorQrSlide1Binding extends ViewDataBinding {

    public FragmentCreatorQrSlide1Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
