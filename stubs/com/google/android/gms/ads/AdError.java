// Stand-in for AdMob's AdError (its code and message are never read here).
package com.google.android.gms.ads;

public class AdError {
}
