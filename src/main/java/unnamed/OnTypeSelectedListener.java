/*
 * Implementers write only onTypeSelected. The default openTab forwards to it, so callers holding a
 * TabNavigator reach the same method.
 */
package unnamed;

/**
 * TabNavigator under the name and method HistoryFragment and CreateHistoryFragment use:
 * onTypeSelected("Scan" or "Create") is openTab.
 */
public interface OnTypeSelectedListener extends TabNavigator {
    void onTypeSelected(String type);

    @Override
    default void openTab(String type) {
        onTypeSelected(type);
    }
}
