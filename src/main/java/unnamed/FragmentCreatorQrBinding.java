/*
 * Adds nothing to ViewDataBinding; passing 0 as the local field count means the binding observes
 * no data variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_creator_qr (root tag "layout/fragment_creator_qr_0") over its inflated root view.
 */
public class FragmentCreatorQrBinding extends ViewDataBinding {

    public FragmentCreatorQrBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
