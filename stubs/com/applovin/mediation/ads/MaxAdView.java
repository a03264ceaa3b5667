// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxAdView): an empty banner view; loadAd
// tells the listeners the banner loaded and paid its revenue (no network, no creative). As in the SDK,
// a null or empty ad unit id is refused when the view is made.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    private final Map<String, Object> extras = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, MaxAdFormat format, MaxAdViewConfiguration configuration) {
        this(adUnitId, format, configuration, AppLovinSdk.applicationContext());
    }

    /**
     * The configuration is ignored in this stub, so an adaptive banner keeps no adaptive size.
     */
    public MaxAdView(String adUnitId, MaxAdFormat format, MaxAdViewConfiguration configuration, Context context) {
        super(context);
        StandInFullscreenAd.checkAdUnitId(adUnitId);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extras.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        extras.put(key, value);
    }

    public Object getLocalExtraParameter(String key) {
        return extras.get(key);
    }

    /**
     * Only flips the flag: no timer reloads the banner here, unlike the SDK, which refreshes a
     * loaded banner periodically.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public boolean isAutoRefreshEnabled() {
        return autoRefresh;
    }

    public void loadAd() {
        if (destroyed) return;
        main.post(() -> {
            if (destroyed) return;
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new StandInAd.Error(-5603, "Invalid ad unit id"));
                return;
            }
            StandInAd ad = new StandInAd(format, adUnitId);
            if (listener != null) listener.onAdLoaded(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
    }
}
