package unnamed;

/**
 * The slider's page transformations under the name BillingDialog uses.
 */
public interface SliderTransformAnimation extends SlideTransform {
}
