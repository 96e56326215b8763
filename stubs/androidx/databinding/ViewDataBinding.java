// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served here):
// the base of the generated *Binding classes.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    /**
     * Stores nothing, unlike the library's constructor, which keeps root for getRoot.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    }
}
