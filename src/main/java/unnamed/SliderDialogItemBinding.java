/*
 * ViewDataBinding over the inflated root of slider_dialog_item, with no members of its own;
 * passing 0 to the base class means it tracks no observable fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout slider_dialog_item (root tag "layout/slider_dialog_item_0") over its inflated root view.
 */
public class SliderDialogItemBinding extends ViewDataBinding {

    public SliderDialogItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
