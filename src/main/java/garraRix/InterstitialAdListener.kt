package garraRix

import app.ads.AdEntry
import ads.SessionManager
import app.analysis.Analytics
import clock.TimeSource
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import ads.events.InterstitialAdController
import interstitial.InterstitialStats
import io.bidmachine.IIL11IILi_2
import iLllIi1LIi.AdDataMapper
import stats.AdStats
import kotlin.math.abs

/**
 * Fans each MAX callback out to every registered entry; each entry must be an
 * InterstitialAdController or the cast throws ClassCastException.
 */
class InterstitialAdListener : MaxAdListener, MaxAdRevenueListener {
    @JvmField
    val listeners = ArrayList<AdEntry>()

    override fun onAdLoaded(ad: MaxAd) {
        // The entry list is copied under its lock and iterated outside it, so handlers may
        // register or remove entries without a ConcurrentModificationException.
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            AdDataMapper.toEventMap(ad)
            val controller = listener as InterstitialAdController

            val params = HashMap<String, Any?>()
            params["status"] = "true"
            params["sdk"] = "max"
            params["sid"] = SessionManager.current.sessionId
            Analytics.logEvent("interstitial_ad_load", params)
            controller.setLoaded(true)

            // Iterates over a copy so a listener can remove itself from generalListeners while
            // being notified.
            controller.generalListeners.toList().forEach { it.onLoaded() }
        }
        ad.networkName
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            AdDataMapper.errorToMap(null, error)
            val controller = listener as InterstitialAdController

            controller.isDisplayed = false
            val params = hashMapOf<String, Any?>("status" to "false", "sdk" to "max")
            params["sid"] = SessionManager.current.sessionId
            Analytics.logEvent("interstitial_ad_load", params)

            controller.generalListeners.toList().forEach { it.onLoadFailed() }

            // Retries the load only for controllers that opted in through isReloadOnEvents.
            if (controller.isReloadOnEvents) {
                controller.loadAd()
            }
        }
        error.message
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            AdDataMapper.errorToMap(ad, error)
            val controller = listener as InterstitialAdController

            controller.isDisplayed = false
            controller.generalListeners.toList().forEach { it.onDisplayFailed() }

            if (controller.isReloadOnEvents) {
                controller.loadAd()
            }
        }
        error.message
    }

    override fun onAdDisplayed(ad: MaxAd) {
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            val event = AdDataMapper.toEventMap(ad)
            val controller = listener as InterstitialAdController

            controller.isDisplayed = true
            val timestamp = TimeSource.instance().currentTimeMillis()
            // Kept so onAdHidden can measure how long the ad was on screen.
            controller.displayTimestamp = timestamp

            InterstitialStats.interstitialDisplayTime = timestamp

            val adPlatform = event["net_name"] as? String
            val causeAnalysis = controller.causeAnalysis
            // The display event is logged only when the controller has a causeAnalysis; a missing
            // net_name is sent as an empty string.
            if (causeAnalysis != null) {
                val params = hashMapOf<String, Any?>("cause_analysis" to causeAnalysis)
                params["ad_platform"] = adPlatform ?: ""
                params["sdk"] = "max"
                params["sid"] = SessionManager.current.sessionId
                Analytics.logEvent("interstitial_ad_display", params)
            }

            // AdStats is updated before listeners run, so they already see this ad as the current
            // one.
            AdStats.apply {
                adId = event["ad_uid"] as? String ?: ""
                adType = "INTER"
            }

            controller.generalListeners.toList().forEach { it.onDisplayed() }
        }
        ad.networkName
    }

    override fun onAdHidden(ad: MaxAd) {
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            val event = AdDataMapper.toEventMap(ad)
            val controller = listener as InterstitialAdController

            controller.isDisplayed = false
            // A timestamp of zero or less means no display was recorded; falling back to now gives
            // a duration of 0. Shown at 1000 and hidden at 6000 gives 5000 ms.
            val displayTime = controller.displayTimestamp.takeIf { it > 0 } ?: TimeSource.instance().currentTimeMillis()
            controller.displayTimestamp = displayTime
            // abs keeps the duration non-negative if the clock moved backwards.
            val totalSessionTime = abs(TimeSource.instance().currentTimeMillis() - displayTime)

            val adPlatform = event["net_name"] as? String
            val causeAnalysis = controller.causeAnalysis
            val sessionTime = IIL11IILi_2.II1LlI1i(3, totalSessionTime, 0L, 0L)
            if (causeAnalysis != null) {
                val params = hashMapOf<String, Any?>("cause_analysis" to causeAnalysis)
                params["time"] = IIL11IILi_2.II1LlI1i(3, sessionTime, 0L, 0L)
                params["ad_platform"] = adPlatform ?: ""
                params["sdk"] = "max"
                params["sid"] = SessionManager.current.sessionId
                Analytics.logEvent("interstitial_ad_finish", params)
            }

            controller.generalListeners.toList().forEach { it.onHidden() }

            if (controller.isAutoReloadEnabled) {
                controller.reloadInterstitial()
            }

            // After a hide, interstitialDisplayTime holds the hide time instead of the display
            // time.
            InterstitialStats.interstitialDisplayTime = TimeSource.instance().currentTimeMillis()
        }
        ad.networkName
    }

    override fun onAdClicked(ad: MaxAd) {
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            AdDataMapper.toEventMap(ad)
            val causeAnalysis = (listener as InterstitialAdController).causeAnalysis
            if (causeAnalysis != null) {
                val params = hashMapOf<String, Any?>("cause_analysis" to causeAnalysis, "sdk" to "max")
                params["sid"] = SessionManager.current.sessionId
                Analytics.logEvent("interstitial_ad_press", params)
            }
        }
        ad.networkName
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Revenue is reported once per registered entry and not at all when the list is empty.
        synchronized(listeners) { listeners.toList() }.forEach { _ ->
            val event = AdDataMapper.toEventMap(ad)

            InterstitialStats.reportInterstitialMilestones()

            AdStats.reportAdRevenue("INTER", event)
        }
        ad.revenue
    }
}
