/*
 * Forwards ResultListener outcomes to a ResultSink: a success result is cast to ContextResponse,
 * and a failure message is turned into a Status; the request context is unused.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ResultCallback implements ResultListener {
  public final ResultSink callback;

  @Override
  public final void onSuccess(Object result) {
    this.callback.setResult((ContextResponse) result);
  }

  @Override
  public final void onFailure(String message) {
    Status outcome = StatusUtils.fromMessage(message);
    this.callback.setFailure(outcome);
  }

  public ResultCallback(RequestContext ctx, ResultSink callback) {
    super();
    this.callback = callback;
  }
}
