/*
 * Wraps the inflated root of activity_billing for the data binding library; the 0 passed up means
 * no observable fields trigger a rebind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_billing (root tag "layout/activity_billing_0") over its inflated root view.
 */
public class ActivityBillingBinding extends ViewDataBinding {

    public ActivityBillingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
