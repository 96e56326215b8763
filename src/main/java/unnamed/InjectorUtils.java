/*
 * Only forwards the Context to ViewModelFactory's constructor, so all factory behaviour comes from
 * that class.
 */
package unnamed;

import android.content.Context;

/**
 * The app's view model factory (ViewModelFactory) under the name its callers use.
 */
public class InjectorUtils extends ViewModelFactory {

    public InjectorUtils(Context context) {
        super(context);
    }
}
