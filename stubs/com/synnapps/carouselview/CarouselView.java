// Stand-in for com.synnapps:carouselview's CarouselView (the library is not served here): a ViewPager
// whose pages come from a ViewListener, with a row of indicator dots below them.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderView;

public class CarouselView extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout indicator;
    private ViewListener viewListener;
    private int pageCount;

    /**
     * Passes attrs only to FrameLayout and never turns pages by itself, whereas the library's view
     * reads settings such as slideInterval and autoPlay from XML and can auto-play.
     */
    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        updatePages();
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        updatePages();
    }

    public void setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
    }

    private void updatePages() {
        if (viewListener == null) {
            return;
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = viewListener.setViewForPosition(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        updateIndicator();
    }

    private void updateIndicator() {
        SliderView.drawDots(indicator, pageCount, pager.getCurrentItem());
    }
}
