// Stand-in for AppLovin MAX full-screen ads: loads without a network, shows no creative; a shown ad
// is displayed, pays its revenue, rewards (rewarded only) and is closed, each through the
// listeners the app registered, posted on the main thread like the SDK's callbacks. As in the SDK,
// a null or empty ad unit id is refused when the ad is made.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

abstract class StandInFullscreenAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    private final Map<String, Object> localExtras = new HashMap<>();
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private StandInAd loadedAd;
    private boolean loading;
    private boolean destroyed;

    StandInFullscreenAd(String adUnitId, MaxAdFormat format) {
        checkAdUnitId(adUnitId);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    static void checkAdUnitId(String adUnitId) {
        if (adUnitId == null) throw new IllegalArgumentException("No ad unit ID specified");
        if (adUnitId.isEmpty()) throw new IllegalArgumentException("Empty ad unit ID specified");
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtras.put(key, value);
    }

    /**
     * Stored in the same map as local extras, and nothing here reads that map, so extras change no
     * behavior in this stub.
     */
    public void setExtraParameter(String key, String value) {
        localExtras.put(key, value);
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public void loadAd() {
        if (destroyed || loading || loadedAd != null) return;
        loading = true;
        main.post(() -> {
            loading = false;
            if (destroyed) return;
            MaxAdListener l = listener;
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (l != null) l.onAdLoadFailed(adUnitId, new StandInAd.Error(-5603, "Invalid ad unit id"));
                return;
            }
            loadedAd = new StandInAd(format, adUnitId);
            if (l != null) l.onAdLoaded(loadedAd);
        });
    }

    public void showAd(Activity activity) {
        showAd(null, activity);
    }

    public void showAd(String placement, Activity activity) {
        StandInAd ad = loadedAd;
        MaxAdListener l = listener;
        if (ad == null || destroyed) {
            if (l != null) {
                StandInAd none = new StandInAd(format, adUnitId);
                main.post(() -> l.onAdDisplayFailed(none, new StandInAd.Error(-23, "Ad not ready")));
            }
            return;
        }
        loadedAd = null;
        ad.placement = placement;
        // Every callback of a show runs in this one posted task with no screen in between, so
        // onAdHidden follows at once; in the SDK it waits until the user closes the ad.
        main.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, new StandInAd.Reward());
            }
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }
}
