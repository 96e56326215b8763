/*
 * Wraps the inflated root of activity_result_scanned for the data binding library; the 0 passed up
 * means no fields are observed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_result_scanned (root tag "layout/activity_result_scanned_0") over its inflated root view.
 */
public class ActivityResultScannedBinding extends ViewDataBinding {

    public ActivityResultScannedBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
