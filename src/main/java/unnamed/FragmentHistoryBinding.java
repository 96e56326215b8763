/*
 * Adds nothing to ViewDataBinding; passing 0 as the local field count means the binding observes
 * no data variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_history (root tag "layout/fragment_history_0") over its inflated root view.
 */
public class FragmentHistoryBinding extends ViewDataBinding {

    public FragmentHistoryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
