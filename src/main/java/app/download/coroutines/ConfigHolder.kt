package app.download.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Hands a revenue record (or, with impression set, a re-check) to the custom_revenue trackers off the caller's thread. */
object ConfigHolder {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun update(params: Map<String, Any>?, adId: String?, adLabel: String?, adValue: Double, currency: String, impression: Boolean) {
        scope.launch { recordRevenueJob(params, adId, adLabel, adValue, currency, impression) }
    }
}
