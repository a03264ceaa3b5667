/*
 * Gives subclasses empty ad lifecycle hooks, so each overrides only the events it needs.
 */
package ads.events;

public abstract class AdCallbacks {

    public void onAdLoaded(String sdkName) {
    }

    public void onAdFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdRewarded() {
    }

    public void onAdStarted() {
    }
}
