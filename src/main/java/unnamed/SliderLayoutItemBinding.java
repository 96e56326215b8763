/*
 * ViewDataBinding over the inflated root of slider_layout_item, with no members of its own;
 * passing 0 to the base class means it tracks no observable fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout slider_layout_item (root tag "layout/slider_layout_item_0") over its inflated root view.
 */
public class SliderLayoutItemBinding extends ViewDataBinding {

    public SliderLayoutItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
