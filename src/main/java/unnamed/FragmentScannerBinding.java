/*
 * Adds nothing to ViewDataBinding; passing 0 as the local field count means the binding observes
 * no data variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_scanner (root tag "layout/fragment_scanner_0") over its inflated root view.
 */
public class FragmentScannerBinding extends ViewDataBinding {

    public FragmentScannerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
