package unnamed;

/**
 * The view model provider helper (ViewModelProviders) under the name its callers use.
 */
public final class ViewModelLookup extends ViewModelProviders {
}
