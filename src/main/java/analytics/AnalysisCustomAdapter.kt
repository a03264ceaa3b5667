/*
 * Forwards the app's analytics calls to the AnalysisCustom SDK. init passes the install time, an
 * optional network URL and the user id to the SDK, and updateConfig passes on whichever country
 * and URL values are non-blank. updateChannel stores the channel and starts the SDK when the
 * channel is one of the two Pixo channels. Event, flush and attribution calls reach the SDK only
 * while such a channel is set, so they are dropped before one is set. Revenue is turned into an
 * event map and sent through analysis.
 */
package analytics

import app.analysis.AnalysisChannel
import app.analysis.AnalysisConfig
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.config.InstallPrefs
import app.data.prefs.AppsFlyerPrefs
import com.analysis.analysiscustom.AnalysisCustom
import com.melnelia.framework.AppHolder
import org.json.JSONObject

/**
 * 统计：AnalysisCustom
 * 通道：EnableAFAndEnablePixo / DisableAFAndEnablePixo
 */
class AnalysisCustomAdapter : BaseAnalysis() {

    override fun platformId(): Int = 32

    /**
     * True for exactly two channels; reads the analysisChannel kept by BaseAnalysis.
     */
    fun isPixoEnabled(): Boolean {
        return analysisChannel == AnalysisChannel.EnableAFAndEnablePixo
                || analysisChannel == AnalysisChannel.DisableAFAndEnablePixo
    }

    /**
     * The stored install time is divided by 1000 with integer division, so 1500 becomes 1.
     */
    override fun init(config: AnalysisConfig) {
        // The install state holds no install uid, only the install time.
        AnalysisCustom.setInstallTime(
            null,
            InstallPrefs.getStateStore().installTime / 1000
        )
        if (config.selfDataUrl.isNotBlank()) {
            AnalysisCustom.setNetworkUrl(config.selfDataUrl)
        }
        AnalysisCustom.init(
            AppHolder.application,
            Integer.parseInt("0"),
            AppsFlyerPrefs.COMMON.getUserId()
        )
    }

    /**
     * A blank field is skipped, not sent, so it never clears a value set earlier.
     */
    override fun updateConfig(config: AnalysisConfig) {
        if (config.selfDataUrl.isNotBlank()) {
            AnalysisCustom.setNetworkUrl(config.selfDataUrl)
        }
        if (config.countryCode.isNotBlank()) {
            AnalysisCustom.setCountry(config.countryCode)
        }
        if (config.ipCountry.isNotBlank()) {
            AnalysisCustom.setIpCountry(config.ipCountry)
        }
        if (config.afCountry.isNotBlank()) {
            AnalysisCustom.setAfCountry(config.afCountry)
        }
    }

    override fun updateChannel(channel: AnalysisChannel) {
        // The superclass must store the channel first, so that isPixoEnabled sees the new one.
        super.updateChannel(channel)
        if (isPixoEnabled()) {
            AnalysisCustom.start()
        }
    }

    override fun enableLog(logLevel: Int, enabled: Boolean) {
        // logLevel is not passed on, and a false flag makes no SDK call.
        if (enabled) {
            AnalysisCustom.enableLog(enabled)
        }
    }

    override fun analysis(
        eventId: Int,
        name: String,
        params: Map<String, Any>?,
        behavior: EventBehavior,
        cancelSelf: Boolean
    ) {
        if (isPixoEnabled()) {
            // Params are sent as a JSON string; null params send null.
            AnalysisCustom.pushEvent(name, params?.let { JSONObject(it).toString() })
        }
    }

    override fun flush() {
        if (isPixoEnabled()) {
            AnalysisCustom.flush()
        }
    }

    override fun revenue(
        eventId: Int,
        eventName: String?,
        params: Map<String, Any>?,
        adId: String?,
        placementId: String?,
        amount: Double,
        type: String,
        behavior: EventBehavior,
        cancelSelf: Boolean
    ) {
        // Null params or a missing key give the string "null".
        val adLabel = params?.get("net_name").toString()
        val map = mutableMapOf<String, Any>().apply {
            put("af_revenue", amount)
            put("af_currency", "USD")
            put("earnings", amount)
            put("value", amount)
            put("monetary_value", "USD")
            put("communication_channel", adLabel)
            put("categorization", type)
        }
        // Uses "ad_revenue" when no name is given. Routing through analysis applies the channel
        // check.
        analysis(eventId, eventName ?: "ad_revenue", map, behavior, cancelSelf)
    }

    override fun conversionData(
        organic: String,
        mediaSource: String?,
        campaign: String?,
        adGroup: String?,
        adName: String?,
        rawData: Map<String, Any>?
    ) {
        if (isPixoEnabled()) {
            // Case-insensitive, so "Organic" also matches. Any other value counts as non-organic,
            // with null fields sent as empty strings.
            if (organic.equals("organic", ignoreCase = true)) {
                AnalysisCustom.pushAttribution(
                    "organic", "", "", "",
                    "", ""
                )
            } else {
                AnalysisCustom.pushAttribution(
                    "non-organic",
                    campaign ?: "",
                    mediaSource ?: "",
                    adGroup ?: "",
                    adName ?: "",
                    rawData?.let { JSONObject(it).toString() }
                )
            }
        }
    }
}
