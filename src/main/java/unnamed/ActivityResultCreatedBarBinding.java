/*
 * Wraps the inflated root of activity_result_created_bar for the data binding library; the 0
 * passed up means no fields are observed for rebinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_result_created_bar (root tag "layout/activity_result_created_bar_0") over its inflated root view.
 */
public class ActivityResultCreatedBarBinding extends ViewDataBinding {

    public ActivityResultCreatedBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
