/*
 * Wraps the inflated root of activity_creator_qr for the data binding library; the 0 passed up
 * means no fields are observed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_creator_qr (root tag "layout/activity_creator_qr_0") over its inflated root view.
 */
public class ActivityCreatorQrBinding extends ViewDataBinding {

    public ActivityCreatorQrBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
