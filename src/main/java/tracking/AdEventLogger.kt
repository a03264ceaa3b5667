package tracking

import app.ads.AdsUnitIdConfig
import app.analysis.Analytics

object AdEventLogger {
    /** One interstitial request of [scene]: whether an ad was ready and whether pacing held it back. */
    @JvmStatic
    fun logRequest(scene: String?, ready: Boolean, limited: Boolean) {
        Analytics.logEvent(
            "interstitial_ad_request",
            hashMapOf<String, Any?>(
                "cause_analysis" to scene,
                "status" to if (ready) "yes" else "none",
                "limited" to limited,
                "sdk" to "max",
                "sid" to AdsUnitIdConfig.adsCache.currentSessionId,
            )
        )
    }
}
