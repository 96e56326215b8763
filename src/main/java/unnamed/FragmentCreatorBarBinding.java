/*
 * Adds nothing to ViewDataBinding; passing 0 as the local field count means the binding observes
 * no data variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_creator_bar (root tag "layout/fragment_creator_bar_0") over its inflated root view.
 */
public class FragmentCreatorBarBinding extends ViewDataBinding {

    public FragmentCreatorBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
