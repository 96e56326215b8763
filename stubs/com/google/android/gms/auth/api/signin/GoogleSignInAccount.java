// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount from play-services-auth
// (not served here): the signed-in account handed to sign-in callbacks.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
}
