/*
 * Subclass that adds nothing; its constructor resolves the Application exactly as
 * ViewModelFactory's does.
 */
package unnamed;

import android.content.Context;

/**
 * The app's view model factory (ViewModelFactory) under the name its callers use.
 */
public class ViewModelInjector extends ViewModelFactory {

    public ViewModelInjector(Context context) {
        super(context);
    }
}
