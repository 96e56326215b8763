/*
 * Wraps the inflated root of activity_creator_bar for the data binding library; the 0 passed up
 * means no fields are observed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_creator_bar (root tag "layout/activity_creator_bar_0") over its inflated root view.
 */
public class ActivityCreatorBarBinding extends ViewDataBinding {

    public ActivityCreatorBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
