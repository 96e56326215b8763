/*
 * Wraps the inflated root of activity_main for the data binding library; the 0 passed up means no
 * fields are observed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_main (root tag "layout/activity_main_0") over its inflated root view.
 */
public class ActivityMainBinding extends ViewDataBinding {

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
