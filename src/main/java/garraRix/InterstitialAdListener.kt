/*
 * Receives AppLovin MAX interstitial callbacks and passes each one to every controller in
 * listeners, treating each as an InterstitialAdController. For each controller it updates shown
 * state and timestamps, logs an analytics event tagged with sdk "max" and the current session id,
 * and forwards a lifecycle call to the controller's own listeners. onAdDisplayed records the
 * display time in lastRequestTime, and onAdHidden reads it back to compute how long the ad was on
 * screen, so the two share that field across callbacks. Load and display failures restart loading
 * through resume when the controller has auto reload enabled.
 */
package garraRix

import adsdk.AdController
import app.ads.AdsUnitIdConfig
import app.analysis.Analytics
import clock.TimeSource
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import ads.events.InterstitialAdController
import ads.events.AdHolder
import ads.events.AdPrefs
import ads.events.AdStats
import iLllIi1LIi.AdDataMapper
import analytics.stats.AdStateHolder
import kotlin.math.abs

class InterstitialAdListener : MaxAdListener, MaxAdRevenueListener {
    @JvmField
    val listeners = ArrayList<AdController>()

    override fun onAdLoaded(ad: MaxAd) {
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            AdDataMapper.adToMap(ad)
            val controller = listener as InterstitialAdController

            val params = HashMap<String, Any?>()
            // Load events log status as a string, "true" here and "false" on failure, under the
            // same event name.
            params["status"] = "true"
            params["sdk"] = "max"
            params["sid"] = AdsUnitIdConfig.adsCache.currentSessionId
            Analytics.logEvent("interstitial_ad_load", params)
            controller.cancelRequest(true)

            // The controller's listener list is copied as well, so a listener that changes it from
            // inside its callback doesn't break this iteration.
            controller.listeners.toList().forEach { it.onDestroy() }
        }
        ad.networkName
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            AdDataMapper.errorToMap(null, error)
            val controller = listener as InterstitialAdController

            controller.shownSuccessfully = false
            val params = hashMapOf<String, Any?>("status" to "false", "sdk" to "max")
            params["sid"] = AdsUnitIdConfig.adsCache.currentSessionId
            Analytics.logEvent("interstitial_ad_load", params)

            controller.listeners.toList().forEach { it.onResume() }

            // Only with auto reload does a failed load restart via resume; otherwise nothing in
            // this callback retries.
            if (controller.isAutoReload) {
                controller.resume()
            }
        }
        error.message
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            AdDataMapper.errorToMap(ad, error)
            val controller = listener as InterstitialAdController

            controller.shownSuccessfully = false
            controller.listeners.toList().forEach { it.onStart() }
            AdHolder.onSceneFinished()

            if (controller.isAutoReload) {
                controller.resume()
            }
        }
        error.message
    }

    override fun onAdDisplayed(ad: MaxAd) {
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            val event = AdDataMapper.adToMap(ad)
            val controller = listener as InterstitialAdController

            controller.shownSuccessfully = true
            val timestamp = TimeSource.instance().currentTimeMillis()
            // This display time is what onAdHidden reads back to measure time on screen.
            controller.lastRequestTime = timestamp

            AdPrefs.lastInterstitialTime = timestamp

            val adPlatform = event["net_name"] as? String
            val causeAnalysis = controller.requestScene
            // Display, finish and click events are logged only when requestScene is set; state
            // updates and listener calls still run when it is null.
            if (causeAnalysis != null) {
                val params = hashMapOf<String, Any?>("cause_analysis" to causeAnalysis)
                params["ad_platform"] = adPlatform ?: ""
                params["sdk"] = "max"
                params["sid"] = AdsUnitIdConfig.adsCache.currentSessionId
                Analytics.logEvent("interstitial_ad_display", params)
            }

            AdStateHolder.apply {
                // A missing or non-string ad_uid becomes an empty string.
                adId = event["ad_uid"] as? String ?: ""
                adType = "INTER"
            }

            controller.listeners.toList().forEach { it.onPause() }
        }
        ad.networkName
    }

    override fun onAdHidden(ad: MaxAd) {
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            val event = AdDataMapper.adToMap(ad)
            val controller = listener as InterstitialAdController

            controller.shownSuccessfully = false
            // A lastRequestTime of zero or less means no display time was recorded, so the current
            // time is used and the reported time is 0. Example: displayed at 10000 ms and hidden
            // at 25000 ms gives time 15000.
            val displayTime = controller.lastRequestTime.takeIf { it > 0 } ?: TimeSource.instance().currentTimeMillis()
            controller.lastRequestTime = displayTime
            // abs keeps the duration non-negative if the clock reads earlier than the stored time.
            val totalSessionTime = abs(TimeSource.instance().currentTimeMillis() - displayTime)

            val adPlatform = event["net_name"] as? String
            val causeAnalysis = controller.requestScene
            val sessionTime = totalSessionTime
            if (causeAnalysis != null) {
                val params = hashMapOf<String, Any?>("cause_analysis" to causeAnalysis)
                params["time"] = sessionTime
                params["ad_platform"] = adPlatform ?: ""
                params["sdk"] = "max"
                params["sid"] = AdsUnitIdConfig.adsCache.currentSessionId
                Analytics.logEvent("interstitial_ad_finish", params)
            }

            controller.listeners.toList().forEach { it.onStop() }
            AdHolder.onSceneFinished()

            // Controllers marked isPausable are disposed after each hide, after their listeners
            // have been told to stop.
            if (controller.isPausable) {
                controller.dispose()
            }

            // After a hide, lastInterstitialTime holds the hide time instead of the display
            // time.
            AdPrefs.lastInterstitialTime = TimeSource.instance().currentTimeMillis()
        }
        ad.networkName
    }

    override fun onAdClicked(ad: MaxAd) {
        // Clicks are only logged; shown state and listeners are left unchanged.
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            AdDataMapper.adToMap(ad)
            val causeAnalysis = (listener as InterstitialAdController).requestScene
            if (causeAnalysis != null) {
                val params = hashMapOf<String, Any?>("cause_analysis" to causeAnalysis, "sdk" to "max")
                params["sid"] = AdsUnitIdConfig.adsCache.currentSessionId
                Analytics.logEvent("interstitial_ad_press", params)
            }
        }
        ad.networkName
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Revenue belongs to the one ad: it is reported once, and not at all when the list is empty.
        if (synchronized(listeners) { listeners.isNotEmpty() }) {
            // adToMap runs once for the revenue event rather than once per controller.
            val event = AdDataMapper.adToMap(ad)

            AdStats.reportInterstitialMilestones()

            AdStateHolder.reportAdRevenue("INTER", event)
        }
        ad.revenue
    }
}
