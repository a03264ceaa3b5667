/*
 * Compares the count from AdStats.getInterDisplayCount2() with threshold under the chosen
 * ComparisonMode and ignores revenue.
 */
package CyreVex

import ads.events.AdStats
import app.callback.ComparisonMode

class InterAdsTrigger(
    baseKey: String,
    val threshold: Int,
    val equals: ComparisonMode,
    behavior: TriggerBehavior,
) : Trigger(baseKey + "_inter_ads", TriggerType.InterAds, behavior) {

    override fun matches(revenue: Double): Boolean {
        val count = AdStats.getInterDisplayCount2()
        // With GREATER_THAN and threshold 5, a count of 6 matches and 5 does not.
        return when (equals) {
            ComparisonMode.EQUAL -> count == threshold
            ComparisonMode.GREATER_THAN -> count > threshold
            ComparisonMode.LESS_THAN -> count < threshold
        }
    }
}
