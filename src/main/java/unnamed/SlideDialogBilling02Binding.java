/*
 * ViewDataBinding over the inflated root of slide_dialog_billing_02, with no members of its own;
 * passing 0 to the base class means it tracks no observable fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout slide_dialog_billing_02 (root tag "layout/slide_dialog_billing_02_0") over its inflated root view.
 */
public class SlideDialogBilling02Binding extends ViewDataBinding {

    public SlideDialogBilling02Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
