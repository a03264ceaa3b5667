package ads.events;

import kotlinx.coroutines.Job;

import app.ads.AdListenerRegistry;
import app.ads.AdsUnitIdConfig;
import app.ads.size.AdSizeConfig;
import garraRix.MaxAdsManager;
import app.billing.BillingStore;
import launcher.CoroutineLauncher;
import app.daily.TaskContinuation2;
import app.config.AdCodeState;

import java.util.LinkedHashSet;

public final class AdLoader2 implements AdListenerRegistry {
    public Job job;
    public volatile boolean isDestroyed;
    public boolean loading;
    public String adCode;
    public boolean pending;
    public volatile boolean loaded;
    public boolean paused;

    public final LinkedHashSet listeners = new LinkedHashSet();
    public final int requestId;
    public final boolean retryOnFail = true;
    public final boolean autoReload = true;

    /**
     * Each loader takes the current AdSizeConfig.counter as its requestId, then advances the
     * counter, so later loaders get higher ids.
     */
    public AdLoader2() {
        int i = AdSizeConfig.counter;
        AdSizeConfig.counter++;
        this.requestId = i;
    }

    /**
     * Subscribers always get false. Otherwise the manager decides, and a null manager or a thrown
     * exception also yields false.
     */
    public static boolean isSdkDisabled() {
        if (!BillingStore.instance.getSubscribed2()) {
            try {
                MaxAdsManager maxAdsManager = AdsUnitIdConfig.adsManager;
                if (maxAdsManager != null) {
                    return maxAdsManager.isSdkDisabled();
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
        if (!isSdkDisabled() && !this.isDestroyed) {
            this.pending = true;
            if (!this.paused) {
                cancelRequest(false);
                this.job = CoroutineLauncher.launch(null, new TaskContinuation2(this, null, 10), 3);
            }
        }
    }

    public final void start() {
        // A loader with requestId 10000 needs the ad code set first, or start throws before doing
        // anything.
        if (this.requestId == 10000 && AdCodeState.isEmpty()) {
            throw new IllegalArgumentException("ads code must been set before request!");
        }
        if (!this.isDestroyed) {
            // This clears pending and cancels any running load before the manager is asked for a
            // rewarded ad.
            cancelRequest(true);
            int i = this.requestId;
            // Subscribers skip the request, and manager exceptions are swallowed.
            if (!BillingStore.instance.getSubscribed2()) {
                try {
                    MaxAdsManager maxAdsManager = AdsUnitIdConfig.adsManager;
                    if (maxAdsManager != null) {
                        maxAdsManager.requestRewarded(i);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

}
