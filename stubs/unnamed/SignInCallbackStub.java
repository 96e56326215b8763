// Stand-in for Play services' sign-in callback base (play-services-auth, not served here):
// the callbacks a sign-in call answers through.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbackStub {
    public abstract void onResolved(ResolutionResult result, ResolutionResponse response) throws RemoteException;

    public abstract void onSignOut(Status status) throws RemoteException;

    public abstract void onRevoke(Status status) throws RemoteException;

    public abstract void onSignIn(Status status, GoogleSignInAccount account) throws RemoteException;
}
