package unnamed;

/**
 * The slider's indicator animations under the name BillingDialog uses.
 */
public interface IndicatorAnimation extends IndicatorEffect {
}
