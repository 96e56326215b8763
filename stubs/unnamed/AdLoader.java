// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad loader.
package unnamed;

import android.os.RemoteException;

public interface AdLoader<T> {
    boolean loadAd(AdRequestParcel requestParcel, String adUnitId, AdLoadOptions options, AdLoadCallback<? super T> callback) throws RemoteException;

    boolean isLoading();
}
