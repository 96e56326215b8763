/*
 * Wraps the inflated root of activity_result_created_qr for the data binding library; the 0 passed
 * up means no fields are observed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_result_created_qr (root tag "layout/activity_result_created_qr_0") over its inflated root view.
 */
public class ActivityResultCreatedQrBinding extends ViewDataBinding {

    public ActivityResultCreatedQrBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
