/*
 * Routes rewarded-ad callbacks: a click or a reward calls AdManager.countRewarded on the shared
 * instance, and a start sets rewardedAttempts to 0.
 */
package ads.events;

public final class AppLifecycleObserver extends AdCallbacks {
    @Override
    public final void onAdClicked() {
        AdManager.countRewarded(AdManager.instance);
    }

    @Override
    public final void onAdRewarded() {
        AdManager.countRewarded(AdManager.instance);
    }

    @Override
    public final void onAdStarted() {
        AdManager.rewardedAttempts = 0;
    }
}
