package analytics.stats

import ads.events.AdStats
import app.analysis.Analytics
import app.download.coroutines.ConfigHolder

/** The ad last displayed, the throttles of the banner events, and the ad revenue reports. */
object AdStateHolder {
    @JvmField
    var adId = ""

    @JvmField
    var adType = ""

    @JvmField
    var lastDisplayFailTime = 0L

    @JvmField
    var lastClickTime = 0L

    /** One paid impression of [type] (INTER, REWARDED, BANNER) goes to the trackers and the custom_revenue events with its revenue. */
    @JvmStatic
    fun reportAdRevenue(type: String, adInfo: Map<*, *>) {
        val revenue = adInfo["revenue"] as? Double ?: 0.0
        val network = adInfo["net_name"] as? String
        // No event name: each tracker books it under its own impression event, with the network and the format.
        @Suppress("UNCHECKED_CAST")
        Analytics.logEventWithValue(0, null, adInfo as Map<String, Any?>, adInfo["ad_uid"] as? String, network, revenue, type)
        // The same revenue counts for the custom_revenue events of the remote config.
        @Suppress("UNCHECKED_CAST")
        ConfigHolder.update(adInfo as Map<String, Any>, adInfo["ad_uid"] as? String, network, revenue, type, false)
    }

    /** Logs the banner counters and starts them again from zero. */
    @JvmStatic
    fun reportBannerStats() {
        val props = AdStats.properties
        Analytics.logEvent(
            "banner_stats",
            hashMapOf<String, Any?>(
                "display_success" to AdStats.bannerDisplaySuccessPref.getValue(null, props[6]),
                "display_fail" to AdStats.bannerDisplayFailPref.getValue(null, props[7]),
                "load_fail" to AdStats.bannerLoadFailPref.getValue(null, props[8]),
            )
        )
        AdStats.bannerDisplaySuccessPref.setValue(null, props[6], 0)
        AdStats.bannerDisplayFailPref.setValue(null, props[7], 0)
        AdStats.bannerLoadFailPref.setValue(null, props[8], 0)
    }
}
