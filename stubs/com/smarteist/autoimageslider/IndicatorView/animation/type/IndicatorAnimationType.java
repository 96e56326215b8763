// Stand-in for com.smarteist:autoimageslider's IndicatorAnimationType (the library is not served here):
// the indicator animations the app names. The stand-in SliderView draws plain dots, so none animates.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /**
     * Only NONE, unlike the library, which also lists animated types such as WORM.
     */
    NONE
}
