/*
 * Compares the count from BribeNex.getConsumeTips2() with threshold under the chosen
 * ComparisonMode and ignores revenue.
 */
package CyreVex

import app.callback.ComparisonMode
import app.bribenex.BribeNex

class TipsUsedTrigger(
    baseKey: String,
    val threshold: Int,
    val equals: ComparisonMode,
    behavior: TriggerBehavior,
) : Trigger(baseKey + "tips_used", TriggerType.TipsUsed, behavior) {

    override fun matches(revenue: Double): Boolean {
        val tipsUsed = BribeNex.getConsumeTips2()
        // With EQUAL and threshold 0, this matches only while the returned count is exactly 0.
        return when (equals) {
            ComparisonMode.EQUAL -> tipsUsed == threshold
            ComparisonMode.GREATER_THAN -> tipsUsed > threshold
            ComparisonMode.LESS_THAN -> tipsUsed < threshold
        }
    }
}
