// Stand-in for AdMob's LoadAdError (an AdError), handed to a load callback when no ad loads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
