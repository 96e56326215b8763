/*
 * NONE is implicitly public static final, so every subinterface, such as IndicatorAnimation,
 * exposes it too.
 */
package unnamed;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * The slider's indicator animations under the name BillingActivity uses.
 */
public interface IndicatorEffect {
    IndicatorAnimationType NONE = IndicatorAnimationType.NONE;
}
