// Stand-in for com.synnapps:carouselview's ViewListener (the library is not served here): supplies the
// view of each carousel page.
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    View setViewForPosition(int position);
}
