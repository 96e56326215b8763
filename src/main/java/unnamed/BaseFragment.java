/*
 * Gives the tabs a default back handler: onBackPressed returns whatever showScannerFragment
 * returns, and subclasses override showScannerFragment to switch tabs. initView, setupBaseViews
 * and initViews all lead to one overridable step, and trackScreen passes the tag on before
 * logging.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of MainActivity's tab fragments. MainActivity hands the back press to the top fragment
 * first: onBackPressed returns true when the fragment handled it. By default back leads to the
 * scanner tab where a fragment knows how to get there (showScannerFragment), else it is left to the
 * activity.
 */
public class BaseFragment extends Fragment {

    public boolean onBackPressed() {
        return showScannerFragment();
    }

    /**
     * Shows the scanner tab and returns true, or returns false when this fragment cannot.
     */
    public boolean showScannerFragment() {
        // A subclass that can switch to the scanner tab overrides this and returns true.
        return false;
    }

    /**
     * Shared view setup of the tab fragments, run after their views are bound; the base has none.
     * setupBaseViews and initViews are the same step under the names the tabs use.
     */
    public void initView() {
    }

    public void setupBaseViews() {
        initView();
    }

    public void initViews() {
        initView();
    }

    /** Nothing reads the current tab's tag (e.g. "scanner_fragment"), so it is not kept. */
    public void setCurrentTag(String tag) {
    }

    /**
     * Logs that the tab was shown.
     */
    public void trackScreen(String tag) {
        setCurrentTag(tag);
        // The tab's tag is passed as the logged event's name.
        Analytics.logEvent(tag);
    }
}
