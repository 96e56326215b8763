/*
 * Adds nothing to ViewDataBinding; passing 0 as the local field count means the binding observes
 * no data variables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_setting (root tag "layout/fragment_setting_0") over its inflated root view.
 */
public class FragmentSettingBinding extends ViewDataBinding {

    public FragmentSettingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
