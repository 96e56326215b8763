// Stand-in for com.smarteist:autoimageslider's SliderAnimations (the library is not served here):
// the page transformations the app names; the stand-in SliderView simply slides its pages.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * Only this value, unlike the library, which offers many page transformations.
     */
    SIMPLETRANSFORMATION
}
