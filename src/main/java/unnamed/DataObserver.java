package unnamed;

import androidx.lifecycle.Observer;

/**
 * The lifecycle Observer under the name BillingActivity uses.
 */
public interface DataObserver<T> extends Observer<T> {
}
