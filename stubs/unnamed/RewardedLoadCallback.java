// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): ends a rewarded ad load: the ad goes to the caller's callback, a failure to the loader's
// listener and its load tracker.
package unnamed;

public final class RewardedLoadCallback implements FutureUtils.Callback<RewardedAd> {
    private final RewardedVideoLoader loader;
    private final AdLoadCallback<? super RewardedAd> callback;

    public RewardedLoadCallback(RewardedVideoLoader loader, AdLoadCallback<? super RewardedAd> callback, RewardedLoadState state) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RewardedAd ad) {
        callback.onAdLoaded(ad);
    }

    @Override
    public void onFailure(Throwable error) {
        loader.handleError(AdErrorCode.INTERNAL_ERROR);
        RewardedVideoLoader.getListener(loader).onAdFailedToLoad(AdErrors.create(AdErrorCode.INTERNAL_ERROR, error.getMessage(), null));
    }
}
