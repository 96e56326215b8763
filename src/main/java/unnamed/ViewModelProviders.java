/*
 * Static builders of a ViewModelProvider scoped to a fragment or an activity; the one-argument
 * forms supply a new ViewModelFactory and call the two-argument forms.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hands out lifecycle's ViewModelProvider for a fragment or an activity, with the given factory or
 * else the app's ViewModelFactory. ModelProviders, ViewModelLocator and ViewModelLookup are the
 * same helper under the names their callers use.
 */
public class ViewModelProviders {

    protected ViewModelProviders() {
    }

    public static ViewModelProvider of(Fragment fragment) {
        // requireContext throws while the fragment is not attached, so call this only while it is
        // attached.
        return of(fragment, ViewModelFactory.getInstance(fragment.requireContext()));
    }

    public static ViewModelProvider of(Fragment fragment, ViewModelProvider.Factory factory) {
        // Scoped to the fragment's own store, so its models are separate from the activity's and
        // last as long as the fragment.
        return new ViewModelProvider(fragment, factory);
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return of(activity, ViewModelFactory.getInstance(activity));
    }

    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity, factory);
    }
}
