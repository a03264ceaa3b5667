/*
 * Sends one ad revenue or impression event to every tracker in AdHolder, holding its mutex so no
 * two events update the stored totals at once.
 */
package app.download.coroutines

import kotlinx.coroutines.sync.withLock

suspend fun recordRevenueJob(
    params: Map<String, Any>?,
    adId: String?,
    adLabel: String?,
    adValue: Double,
    currency: String,
    impression: Boolean
) = with(AdHolder) {
    mutex.withLock {
        trackers.values.forEach { tracker ->
            tracker.recordRevenue(
                params, adId, adLabel, adValue, currency, impression
            )
        }
    }
}
