/*
 * Receives the outcome of a request: a ContextResponse on success or a Play services Status on
 * failure.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** Takes the outcome of a request: a response or a failure status. */
public interface ResultSink {
    void setResult(ContextResponse response);

    void setFailure(Status status);
}
