/*
 * Wraps the inflated root of activity_splash for the data binding library; the 0 passed up means
 * no fields are observed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_splash (root tag "layout/activity_splash_0") over its inflated root view.
 */
public class ActivitySplashBinding extends ViewDataBinding {

    public ActivitySplashBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
