/*
 * Compares the count from AdStats.getRewardDisplayCount2() with threshold under the chosen
 * ComparisonMode and ignores revenue.
 */
package CyreVex

import ads.events.AdStats
import app.callback.ComparisonMode

class RewardAdsTrigger(
    baseKey: String,
    val threshold: Int,
    val equals: ComparisonMode,
    behavior: TriggerBehavior,
) : Trigger(baseKey + "_reward_ads", TriggerType.RewardAds, behavior) {

    override fun matches(revenue: Double): Boolean {
        val count = AdStats.getRewardDisplayCount2()
        // With LESS_THAN and threshold 2, counts 0 and 1 match and 2 does not.
        return when (equals) {
            ComparisonMode.EQUAL -> count == threshold
            ComparisonMode.GREATER_THAN -> count > threshold
            ComparisonMode.LESS_THAN -> count < threshold
        }
    }
}
