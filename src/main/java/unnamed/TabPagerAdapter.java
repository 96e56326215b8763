/*
 * ViewPagerAdapter subclass that adds nothing and only forwards the fragment manager, so pages and
 * titles come from addFragment.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter of the creator screen's tabs: the same pager adapter as ViewPagerAdapter.
 */
public class TabPagerAdapter extends ViewPagerAdapter {
    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
