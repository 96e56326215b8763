/*
 * Re-exports the slider library's SIMPLETRANSFORMATION enum constant as an implicitly public
 * static final field.
 */
package unnamed;

import com.smarteist.autoimageslider.SliderAnimations;

/**
 * The slider's page transformations under the name BillingActivity uses.
 */
public interface SlideTransform {
    SliderAnimations SIMPLETRANSFORMATION = SliderAnimations.SIMPLETRANSFORMATION;
}
