/*
 * Implements all four sign-in callbacks with empty bodies. Any resolution, sign-out, revoke or
 * sign-in result delivered to it is dropped, and nothing is thrown despite the declared
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class EmptySignInCallback extends SignInCallbackStub {
  public EmptySignInCallback() {
    super();
  }

  @Override
  public final void onResolved(ResolutionResult result, ResolutionResponse response) throws RemoteException {
  }

  @Override
  public final void onSignOut(Status status) throws RemoteException {
  }

  @Override
  public final void onRevoke(Status status) throws RemoteException {
  }

  @Override
  public final void onSignIn(Status status, GoogleSignInAccount account) throws RemoteException {
  }
}
