/*
 * Starts rewarded ad loads one at a time. loadAd validates the ad unit, fills the request builder,
 * and hands a load state to the request loader, with buildAd as the factory that turns that state
 * into a configured ad builder. The resulting future is kept in pendingLoad, and while it is
 * unfinished, further loadAd calls return false. Completion goes to a RewardedLoadCallback on the
 * same executor used for failure reports.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.Executor;

public final class RewardedVideoLoader implements AdLoader<RewardedAd> {
    public final Context context;
    public final AdComponent sdkManager;
    public final Executor executor;
    public final AdRequestLoader<RewardedAdComponent, RewardedAd> loader;
    public final AdEventListener listener;
    public final AdRequestBuilder requestBuilder;
    public final RequestConfiguration requestConfig;
    /**
     * Null before the first accepted load. Afterwards it holds the latest future, whose isDone
     * decides whether a new load may start.
     */
    public AdFuture<RewardedAd> pendingLoad;

    public RewardedVideoLoader(
            Context context,
            Executor executor,
            AdComponent sdkManager,
            AdRequestLoader<RewardedAdComponent, RewardedAd> loader,
            AdEventListener listener,
            AdRequestBuilder requestBuilder,
            RequestConfiguration requestConfig
    ) {
        this.context = context;
        this.executor = executor;
        this.sdkManager = sdkManager;
        this.loader = loader;
        this.listener = listener;
        this.requestBuilder = requestBuilder;
        this.requestConfig = requestConfig;
    }

    public static RewardedAdBuilder createAd(RewardedVideoLoader videoLoader, LoadState loadState) {
        return videoLoader.buildAd(loadState);
    }

    public static AdEventListener getListener(RewardedVideoLoader videoLoader) {
        return videoLoader.listener;
    }

    public static Executor getExecutor(RewardedVideoLoader videoLoader) {
        return videoLoader.executor;
    }

    public static AdRequestLoader getRequestLoader(RewardedVideoLoader videoLoader) {
        return videoLoader.loader;
    }

    @Override
    public final boolean loadAd(AdRequestParcel requestParcel, String adUnitId, AdLoadOptions options, AdLoadCallback<? super RewardedAd> callback) throws RemoteException {
        AdLoadRequest req = new AdLoadRequest(requestParcel, adUnitId);

        // A missing unit ID is reported to the listener asynchronously through the executor; the
        // caller's callback is not invoked in this case.
        if (req.adUnitId == null) {
            AdLog.error("Ad unit ID should not be null for rewarded video ad.");
            executor.execute(() -> listener.onAdFailedToLoad(AdErrors.create(AdErrorCode.INVALID_AD_UNIT_ID, null, null)));
            return false;
        }

        // A second request during a load is refused silently, with no listener or callback
        // notification.
        if (this.pendingLoad != null && !pendingLoad.isDone()) {
            return false;
        } else {
            RequestChecks.check(context, req.request.settings);
            requestBuilder.setAdUnitId(req.adUnitId);
            requestBuilder.setAdSize(AdSizeInfo.createDefault());
            requestBuilder.setRequestParcel(req.request);
            AdRequestSpec spec = requestBuilder.build();
            // The state starts with the built request and no response; buildAd later reads both
            // from it.
            RewardedLoadState state = new RewardedLoadState(null);
            state.request = spec;
            state.response = null;

            // buildAd is passed as the factory the loader uses to build the ad from the state.
            pendingLoad = loader.load(new LoadInput(state), loadState -> buildAd(loadState));

            FutureUtils.addCallback(this.pendingLoad, new RewardedLoadCallback(this, callback, state), executor);

            return true;
        }
    }

    @Override
    public final boolean isLoading() {
        return pendingLoad != null && !pendingLoad.isDone();
    }

    /**
     * Combines the SDK's rewarded ad builder with a config made from the stored context, the
     * state's request and response, and the shared request configuration. The cast fails for any
     * state that is not a RewardedLoadState.
     */
    public final RewardedAdBuilder buildAd(LoadState loadState) {
        RewardedLoadState localState = (RewardedLoadState) loadState;

        RewardedAdBuilder ad = sdkManager.rewardedAdBuilder();

        AdConfig.Builder adb = new AdConfig.Builder();
        adb.setContext(context);
        adb.setRequest(localState.request);
        adb.setResponse(localState.response);
        adb.setConfiguration(requestConfig);

        ad.setAdConfig(adb.build());
        ad.setEventConfig(new EventConfig.Builder().build());
        return ad;
    }

    public final void handleError(int adErr) {
        // Records the error code on the request builder's load tracker.
        requestBuilder.getLoadTracker().setErrorCode(adErr);
    }
}
