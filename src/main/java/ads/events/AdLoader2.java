package ads.events;

import kotlinx.coroutines.Job;

import app.ads.AdListenerRegistry;
import app.ads.AdsUnitIdConfig;
import garraRix.MaxAdsManager;
import app.billing.BillingStore;
import app.config.ColorConfig;
import counter.AdCodeCounter;
import kotlin.Unit;
import launcher.CoroutineLauncher;

import java.util.LinkedHashSet;

public final class AdLoader2 implements AdListenerRegistry {
    public Job job;
    public volatile boolean isDestroyed;
    public boolean loading;
    public String adCode;
    public boolean pending;
    public volatile boolean loaded;
    public boolean paused;

    public final LinkedHashSet<AdCallbacks> listeners = new LinkedHashSet<>();
    public final int requestId;
    public final boolean retryOnFail = true;
    public final boolean autoReload = true;

    /**
     * Each loader takes the current AdCodeCounter.next as its requestId, then advances the
     * counter, so later loaders get higher ids.
     */
    public AdLoader2() {
        int i = AdCodeCounter.next;
        AdCodeCounter.next++;
        this.requestId = i;
    }

    /**
     * Subscribers always get false. Otherwise the manager decides, and a null manager or a thrown
     * exception also yields false.
     */
    public static boolean isRewardedReady() {
        if (!BillingStore.INSTANCE.getSubscribed2()) {
            try {
                MaxAdsManager maxAdsManager = AdsUnitIdConfig.adsManager;
                if (maxAdsManager != null) {
                    return maxAdsManager.isRewardedReady();
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Passing true also clears pending. The job reference is nulled even when no job was running.
     */
    public final void cancelRequest(boolean z) {
        if (z) {
            this.pending = false;
        }
        Job handle = this.job;
        if (handle != null) {
            handle.cancel(null);
        }
        this.job = null;
    }

    /**
     * pending is set even while paused, so the request is remembered. Only an unpaused loader
     * cancels the old job and launches a new one.
     */
    public final void load() {
        if (!isRewardedReady() && !this.isDestroyed) {
            this.pending = true;
            if (!this.paused) {
                cancelRequest(false);
                this.job = CoroutineLauncher.launch(null, (scope, continuation) -> {
                    if (this.pending) start();
                    return Unit.INSTANCE;
                }, 3);
            }
        }
    }

    public final void start() {
        // A loader with requestId 10000 needs the ad code set first, or start throws before doing
        // anything.
        if (this.requestId == 10000 && ColorConfig.isStrictValidation()) {
            throw new IllegalArgumentException("ads code must been set before request!");
        }
        if (!this.isDestroyed) {
            // This clears pending and cancels any running load before the manager is asked for a
            // rewarded ad.
            cancelRequest(true);
            int i = this.requestId;
            // Subscribers skip the request, and manager exceptions are swallowed.
            if (!BillingStore.INSTANCE.getSubscribed2()) {
                try {
                    MaxAdsManager maxAdsManager = AdsUnitIdConfig.adsManager;
                    if (maxAdsManager != null) {
                        maxAdsManager.loadRewardedAd(i);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

}
