package app.analysis

import androidx.lifecycle.LifecycleEventObserver
import com.melnelia.analysis.AnalysisImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's event facade. Every call goes to the installed [analysisImpl], which hands it to the
 * platform trackers; while none is installed, events are dropped. The Int argument of each event
 * is the platform mask (2 AppsFlyer, 4 Firebase, 16 Facebook, 32 self-hosted, 0 all).
 */
object Analytics {
    @JvmField
    var analysisImpl: AnalysisImpl? = null

    /** Purchase, revenue and attribution reports run here, off the caller's thread. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Registered on the process lifecycle; forwards each event to the trackers. */
    @JvmField
    val observer = LifecycleEventObserver { _, event ->
        val impl = analysisImpl ?: return@LifecycleEventObserver
        when (LifecycleMapping.`$EnumSwitchMapping$0`[event.ordinal]) {
            1 -> impl.onCreate()
            2 -> impl.onStart()
            3 -> impl.onResume()
            4 -> impl.onPause()
            5 -> impl.onStop()
            6 -> impl.onDestroy()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?>? = null, type: EventBehavior? = EventBehavior.EveryTime, platforms: Int = 0) {
        analysisImpl?.analysis(platforms, name, params, type ?: EventBehavior.EveryTime, false)
    }

    @JvmStatic
    fun logEvent(name: String, platforms: Int, behavior: EventBehavior?) = logEvent(name, null, behavior, platforms)

    @JvmStatic
    fun logEvent(platforms: Int, name: String, params: Map<String, Any?>?, behavior: EventBehavior?, isPrivacyCompliant: Boolean) {
        analysisImpl?.analysis(platforms, name, params, behavior ?: EventBehavior.EveryTime, isPrivacyCompliant)
    }

    @JvmStatic
    fun logAction(name: String, platforms: Int, behavior: EventBehavior?) = logEvent(name, null, behavior, platforms)

    @JvmStatic
    fun logClick(name: String) = logEvent(name)

    @JvmStatic
    fun reportEvent(name: String, params: Map<String, Any?>?) = logEvent(name, params)

    @JvmStatic
    fun onPropertyUtilization(name: String, behavior: EventBehavior?) = logEvent(name, null, behavior)

    @JvmStatic
    fun logEventWithParams(name: String, params: Map<String, Any?>?, behavior: EventBehavior?, platforms: Int) =
        logEvent(name, params, behavior, platforms)

    @JvmStatic
    fun dispatchEvent(platforms: Int, name: String, params: Map<String, Any?>?, behavior: EventBehavior?, isPrivacyCompliant: Boolean) =
        logEvent(platforms, name, params, behavior, isPrivacyCompliant)

    /** Ad revenue: the amount goes to the trackers of the mask as one revenue report. */
    @JvmStatic
    fun logEventWithValue(platforms: Int, name: String?, params: Map<String, Any?>?, adId: String?, adLabel: String?, amount: Double, type: String?) {
        trackPurchase(RevenueCoroutine(platforms, name, params, adId, adLabel, amount, type, false, null))
    }

    @JvmStatic
    fun logPurchase(price: Double, currency: String?) {
        trackPurchase(PurchaseCoroutine(price, currency, null, 0))
    }

    /** Attribution from AppsFlyer: "organic" or "non-organic" with its media source, campaign, ad set and ad. */
    @JvmStatic
    fun reportAttribution(type: String, source: String?, campaign: String?, adSet: String?, ad: String?, data: Map<String, Any?>?) {
        trackPurchase(ConversionCoroutine(type, source, campaign, adSet, ad, data, null))
    }

    /** Runs one report coroutine (PurchaseCoroutine, RevenueCoroutine, ConversionCoroutine). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun trackPurchase(report: Function2<*, *, *>) {
        scope.launch(block = report as suspend CoroutineScope.() -> Unit)
    }
}
