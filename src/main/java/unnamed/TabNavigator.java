/*
 * Callback that a history tab calls with a tab type string to switch tabs.
 */
package unnamed;

/**
 * Told by a history tab which screen its empty state leads to: "Scan" or "Create".
 */
public interface TabNavigator {
    void openTab(String type);
}
