/*
 * Runs on demand to deliver one ad lifecycle event, chosen by kind, to the listener of the owner's
 * ad. Each case reads owner.ad.listener at run time, logs the event through the ad, and then calls
 * the matching AdListener method. A null listener makes the run a no-op.
 */
package io.bidmachine;

/**
 * Notifies Listeners about events
 */
public final class AdEventNotifier implements Runnable {

    public final AdProcessListener owner;
    public final int kind;  // 0=AdLoaded, 1=AdImpression, 2=AdClicked, 3=AdRewarded, 4=AdExpired

    public AdEventNotifier(AdProcessListener adProcess, int kind) {
        this.kind = kind;
        this.owner = adProcess;
    }

    /**
     * The listener is read only when the task executes, not at construction, so a listener set or
     * cleared after posting but before running is the one that counts.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdListener adListener = owner.ad.listener;
                if (adListener != null) {
                    owner.ad.log("notify AdLoaded");
                    adListener.onAdLoaded(owner.ad);
                }
                return;
            }
            case 1: {
                AdListener adListener = owner.ad.listener;
                if (adListener != null) {
                    owner.ad.log("notify AdImpression");
                    adListener.onAdImpression(owner.ad);
                }
                return;
            }
            case 2: {
                AdListener adListener = owner.ad.listener;
                if (adListener != null) {
                    owner.ad.log("notify AdClicked");
                    adListener.onAdClicked(owner.ad);
                }
                return;
            }
            case 3: {
                AdListener adListener = owner.ad.listener;
                // A rewarded event reaches the listener only if it implements AdRewardedListener;
                // a plain AdListener gets nothing and nothing is logged.
                if (adListener != null && adListener instanceof AdRewardedListener) {
                    owner.ad.log("notify AdRewarded");
                    ((AdRewardedListener) adListener).onAdRewarded(owner.ad);
                }
                return;
            }
            // Kind 4 and any value outside 0 to 3 land here, so an unknown kind is reported as
            // AdExpired.
            default: {
                AdListener adListener = owner.ad.listener;
                if (adListener != null) {
                    owner.ad.log("notify AdExpired");
                    adListener.onAdExpired(owner.ad);
                }
            }
        }
    }
}
