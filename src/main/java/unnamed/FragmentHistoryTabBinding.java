/*
 * Adds nothing to ViewDataBinding; passing 0 as the local field count means the binding observes
 * no data variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_history_tab (root tag "layout/fragment_history_tab_0") over its inflated root view.
 */
public class FragmentHistoryTabBinding extends ViewDataBinding {

    public FragmentHistoryTabBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
