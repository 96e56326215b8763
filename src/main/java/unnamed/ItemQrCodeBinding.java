/*
 * Wraps an already inflated item_qr_code root. The 0 passed up means ViewDataBinding watches no
 * observable fields for this binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_qr_code (root tag "layout/item_qr_code_0") over its inflated root view.
 */
public class ItemQrCodeBinding extends ViewDataBinding {

    public ItemQrCodeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
