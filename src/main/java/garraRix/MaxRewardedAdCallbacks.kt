/*
 * Relays the AppLovin MAX rewarded-ad callbacks to every registered AdLoader2. Each callback logs
 * analytics events, updates each loader's loaded and loading flags and notifies that loader's own
 * listeners through a copy of their list. Every registered element is cast to AdLoader2, so any
 * other AdListenerRegistry in the list throws. The two flags link the callbacks. onAdDisplayed
 * sets loaded, onUserRewarded sets loading, and onAdHidden reads loading to decide whether
 * listeners still get onAdLoaded.
 */
package garraRix

import app.ads.AdListenerRegistry
import app.ads.AdsUnitIdConfig
import app.analysis.Analytics
import analytics.stats.AdStateHolder as ReportStats
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import ads.events.AdLoader2
import ads.events.AdPrefs
import ads.events.AdStats
import iLllIi1LIi.AdDataMapper
import clock.TimeSource

/**
 * Implements both listener interfaces, so revenue reports and lifecycle callbacks see the same
 * listener list.
 */
class MaxRewardedAdCallbacks : MaxRewardedAdListener, MaxAdRevenueListener {
    // Each callback copies this list under its lock and notifies the copy.
    val listeners = ArrayList<AdListenerRegistry>()

    override fun onAdLoaded(maxAd: MaxAd) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        snapshot.forEach { item ->
            val defaultAdLoader = item as AdLoader2
            maxAd.let { AdDataMapper.adToMap(it) }
            defaultAdLoader.listeners.toList().forEach { it.onAdStarted() }
            val resultJson = hashMapOf<String, Any?>("status" to "true", "sdk" to "max")
            resultJson.put(
                "sid",
                AdsUnitIdConfig.adsCache.currentSessionId,
            )
            // Each loader logs its own preload event, so three registered loaders produce three
            // identical events for one load.
            Analytics.logEvent("rewarded_ad_preload", resultJson, null, 12)
            defaultAdLoader.cancelRequest(true)
        }
        maxAd.networkName
    }

    override fun onAdLoadFailed(p0: String, maxError: MaxError) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        snapshot.forEach { item ->
            val defaultAdLoader = item as AdLoader2
            AdDataMapper.errorToMap(null, maxError)
            // On failure the loader is marked unloaded, and with autoReload set it requests
            // another load right inside this callback, with no delay added here.
            defaultAdLoader.loaded = false
            val result2 = hashMapOf<String, Any?>("status" to "false", "sdk" to "max")
            result2.put(
                "sid",
                AdsUnitIdConfig.adsCache.currentSessionId,
            )
            Analytics.logEvent("rewarded_ad_preload", result2, null, 12)
            defaultAdLoader.listeners.toList().forEach { it.onAdClicked() }
            if (defaultAdLoader.autoReload) {
                defaultAdLoader.load()
            }
        }
        maxError.message
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        snapshot.forEach { item ->
            val map = AdDataMapper.adToMap(maxAd)
            val defaultAdLoader = item as AdLoader2
            // onUserRewarded reads this flag to decide whether to notify listeners at once or
            // leave that to onAdHidden.
            defaultAdLoader.loaded = true
            // A missing or non-string network name is logged as an empty ad_platform.
            val networkName = map["net_name"] as? String ?: ""
            val adCode = defaultAdLoader.adCode
            // The display and view events both need a non-null adCode. With a null code neither is
            // logged, but the ad stats and timestamps below still update.
            if (adCode != null) {
                val result = hashMapOf<String, Any?>("cause_analysis" to adCode)
                result.put("ad_platform", networkName)
                result.put("sdk", "max")
                result.put(
                    "sid",
                    AdsUnitIdConfig.adsCache.currentSessionId,
                )
                Analytics.logEvent("rewarded_ad_display", result, null, 12)
            }
            val viewAdCode = defaultAdLoader.adCode
            if (viewAdCode != null) {
                val result2 = hashMapOf<String, Any?>("cause_analysis" to viewAdCode, "sdk" to "max")
                result2.put(
                    "sid",
                    AdsUnitIdConfig.adsCache.currentSessionId,
                )
                Analytics.logEvent("rewarded_ad_view", result2, null, 12)
            }
            val newAdId = map["ad_uid"] as? String
            // ReportStats keeps only the last displayed ad's id, and a null id is stored as empty.
            ReportStats.adId = newAdId.orEmpty()
            ReportStats.adType = "REWARDED"
            defaultAdLoader.listeners.toList().forEach { it.onAdClosed() }
            val clock = TimeSource.instance()
            // Both timestamps come from separate clock reads, so they can differ slightly.
            AdPrefs.lastAdCloseTime = clock.currentTimeMillis()
            AdPrefs.lastInterstitialTime = clock.currentTimeMillis()
        }
        maxAd.networkName
    }

    override fun onAdClicked(maxAd: MaxAd) {
        synchronized(listeners) { listeners.toList() }.forEach { item ->
            // Convert MaxAd to map and log the press event
            val defaultAdLoader = item as AdLoader2
            maxAd.let { AdDataMapper.adToMap(it) }

            // The press event is logged only when the loader has an adCode.
            val adCode = defaultAdLoader.adCode
            if (adCode != null) {
                val result = hashMapOf<String, Any?>("cause_analysis" to adCode, "sdk" to "max")
                // add session id from the AdsUnitIdConfig cache
                result.put(
                    "sid",
                    AdsUnitIdConfig.adsCache.currentSessionId,
                )
                Analytics.logEvent("rewarded_ad_press", result, null, 12)
            }
        }
        maxAd.networkName
    }

    override fun onAdHidden(maxAd: MaxAd) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        snapshot.forEach { item ->
            val defaultAdLoader = item as AdLoader2
            AdDataMapper.adToMap(maxAd)
            // Example: display sets loaded true, then the reward sets loading true and skips
            // notifying, then hide sees loading true, sends onAdLoaded with the adCode once and
            // clears loading.
            defaultAdLoader.loaded = false
            if (defaultAdLoader.loading) {
                defaultAdLoader.listeners.toList().forEach { it.onAdLoaded(defaultAdLoader.adCode) }
            }
            defaultAdLoader.loading = false
            defaultAdLoader.listeners.toList().forEach { it.onAdFailed() }
            // This path uses retryOnFail and start, while the failure callbacks use autoReload and
            // load.
            if (defaultAdLoader.retryOnFail) {
                defaultAdLoader.start()
            }
            val clock = TimeSource.instance()
            AdPrefs.lastAdCloseTime = clock.currentTimeMillis()
            AdPrefs.lastInterstitialTime = clock.currentTimeMillis()
        }
        maxAd.networkName
    }

    override fun onAdDisplayFailed(
        p0: MaxAd,
        maxError: MaxError,
    ) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        snapshot.forEach { item ->
            val defaultAdLoader = item as AdLoader2
            // Unlike onAdLoadFailed, the ad is passed to the mapper together with the error.
            AdDataMapper.errorToMap(p0, maxError)
            defaultAdLoader.loaded = false
            defaultAdLoader.listeners.toList().forEach { it.onAdRewarded() }
            if (defaultAdLoader.autoReload) {
                defaultAdLoader.load()
            }
        }
        maxError.message
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // The revenue belongs to the one ad, so it is reported once however many loaders are
        // registered.
        if (synchronized(listeners) { listeners.isNotEmpty() }) {
            // With no loaders registered, the revenue is neither mapped nor reported.
            val map = AdDataMapper.adToMap(maxAd)
            AdStats.reportRewardMilestones()
            ReportStats.reportAdRevenue("REWARDED", map)
        }
        maxAd.revenue
    }

    override fun onUserRewarded(
        maxAd: MaxAd,
        maxReward: MaxReward,
    ) {
        val data = AdDataMapper.adToMap(maxAd)
        data["label"] = maxReward.label
        data["amount"] = maxReward.amount
        val snapshot = synchronized(listeners) { listeners.toList() }
        snapshot.forEach { item ->
            val defaultAdLoader = item as AdLoader2
            // loading is set before the check. If the ad was already displayed, the flag stays
            // set, and onAdHidden notifies later.
            defaultAdLoader.loading = true
            val adCode = defaultAdLoader.adCode
            if (adCode != null) {
                val result = hashMapOf<String, Any?>("cause_analysis" to adCode, "sdk" to "max")
                result.put(
                    "sid",
                    AdsUnitIdConfig.adsCache.currentSessionId,
                )
                Analytics.logEvent("rewarded_ad_receive", result, null, 12)
            }
            // If the reward arrives before onAdDisplayed marked the loader loaded, listeners are
            // notified now and loading is cleared, so onAdHidden does not notify a second time.
            if (!defaultAdLoader.loaded) {
                defaultAdLoader.listeners.toList().forEach { it.onAdLoaded(defaultAdLoader.adCode) }
                defaultAdLoader.loading = false
            }
        }
        maxReward.amount
    }
}
