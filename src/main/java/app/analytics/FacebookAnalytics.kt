/*
 * Sends analytics events through AppEventsLogger and batches small ad revenue amounts before
 * reporting them. init activates the SDK, asks for any deferred install link and only then creates
 * the logger. Until then, analysis drops events. Impression and purchase amounts are each summed
 * in memory and written to accumulatorStore under their own key, so a partial sum survives
 * restarts. A sum is sent as one event once it reaches its 0.01 threshold.
 */
package app.analytics

import app.ads.actions.DebugActionsLambda
import app.analysis.AnalysisConfig
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.bridge.ConversionUtils
import app.data.prefs.KeyValueStore
import com.melnelia.framework.AppHolder
import androidx.core.os.bundleOf

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.applinks.AppLinkData

import java.math.BigDecimal
import java.util.Currency

class FacebookAnalytics : BaseAnalysis() {
    var appEventsLogger: AppEventsLogger? = null
    val accumulatorStore =
        lazy(DebugActionsLambda(24))
    val revenueThreshold = 0.01
    val impressionThreshold = 0.01
    /**
     * -1.0 means the sum has not been loaded yet; the first revenue call on that path replaces it
     * with the value persisted in accumulatorStore.
     */
    var revenueAccumulated = -1.0
    var impressionAccumulated = -1.0

    override fun analysis(
        index: Int,
        name: String,
        params: Map<String, Any?>?,
        behavior: EventBehavior,
        flag: Boolean,
    ) {
        val logger = appEventsLogger
        if (logger != null) {
            // A null params map sends the event with no parameter bundle.
            val bundle = if (params != null) ConversionUtils.mapToBundle(params) else null
            logger.logEvent(name, bundle)
        }
    }

    override fun enableLog(index: Int, enabled: Boolean) {
        // Debug output is a process-wide SDK setting, so index has no effect here.
        FacebookSdk.setIsDebugEnabled(enabled)
    }

    override fun init(config: AnalysisConfig) {
        val context = AppHolder.application
        AppEventsLogger.activateApp(context, null)
        // A deferred app link of the install goes to the deferred deep-link listener.
        val completionHandler = AppLinkData.CompletionHandler { data ->
            data?.targetUri?.let { deferredAppLinkListener?.onDeepLinkData(it.toString(), ConversionUtils.uriQueryToMap(it)) }
        }
        val applicationId = FacebookSdk.getApplicationId()
        val applicationContext = context.applicationContext
        AppLinkData.fetchDeferredAppLinkData(applicationContext, applicationId, completionHandler)
        // Until this assignment appEventsLogger is null, so analysis calls made before init
        // finishes send nothing.
        appEventsLogger = AppEventsLogger.newLogger(context)
    }

    override fun platformId(): Int = 16

    // Amounts are accumulated and sent once they reach the threshold, then reset to zero
    override fun revenue(
        index: Int,
        eventName: String?,
        parameters: Map<String, Any?>?,
        key: String?,
        paramName: String?,
        amount: Double,
        type: String,
        behavior: EventBehavior,
        flag: Boolean,
    ) {
        // A null event name is treated as an ad impression; every other name goes to the purchase
        // path.
        if (eventName == null || eventName == "AdImpression") {
            if (impressionAccumulated < 0.0) {
                impressionAccumulated =
                    (accumulatorStore.value as KeyValueStore).getDouble("ad_impression_accumulate")
            }
            // Example: a stored 0.004 plus an amount of 0.007 gives 0.011, which reaches 0.01, so
            // AdImpression is logged with value 0.011 in USD and 0.0 is stored. An amount of 0.003
            // instead leaves 0.007 stored.
            val accumulated = impressionAccumulated + amount
            val newImpressionValue = if (accumulated >= impressionThreshold) {
                val eventParameters =
                    bundleOf("fb_currency" to "USD")
                appEventsLogger?.logEvent("AdImpression", accumulated, eventParameters)
                0.0
            } else {
                accumulated
            }
            // The field and the store are written together, so the in-memory sum and the persisted
            // key hold the same value.
            impressionAccumulated = newImpressionValue
            (accumulatorStore.value as KeyValueStore)
                .putDouble("ad_impression_accumulate", newImpressionValue)
        } else {
            if (revenueAccumulated < 0.0) {
                revenueAccumulated =
                    (accumulatorStore.value as KeyValueStore).getDouble("revenue_accumulate")
            }
            // Purchases keep their own running sum under revenue_accumulate, separate from the
            // impression sum.
            val accumulated = revenueAccumulated + amount
            val newRevenueValue = if (accumulated >= revenueThreshold) {
                val logger = appEventsLogger
                if (logger != null) {
                    // BigDecimal(Double) keeps the exact binary value of the sum, so a value such
                    // as 0.011 is passed with its full expansion rather than rounded to two
                    // places.
                    val decimal = BigDecimal(accumulated)
                    val currency = Currency.getInstance("USD")
                    logger.logPurchase(decimal, currency)
                }
                0.0
            } else {
                accumulated
            }
            revenueAccumulated = newRevenueValue
            (accumulatorStore.value as KeyValueStore)
                .putDouble("revenue_accumulate", newRevenueValue)
        }
    }
}
