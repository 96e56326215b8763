/*
 * Two callbacks for a finished request: a result object on success or a failure message.
 */
package unnamed;

/** Hears how a request ended. */
public interface ResultListener {
    void onSuccess(Object result);

    void onFailure(String message);
}
