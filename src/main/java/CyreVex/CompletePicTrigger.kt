/*
 * Compares ColorGameStats.finishedPicCount with threshold under the chosen ComparisonMode and
 * ignores revenue.
 */
package CyreVex

import app.callback.ComparisonMode
import app.colorgame.stats.ColorGameStats

class CompletePicTrigger(
    baseKey: String,
    val threshold: Int,
    val equals: ComparisonMode,
    behavior: TriggerBehavior,
) : Trigger(baseKey + "_complete_pic", TriggerType.CompletePic, behavior) {

    override fun matches(revenue: Double): Boolean {
        val count = ColorGameStats.finishedPicCount
        // The count is read again on every call, so with GREATER_THAN and threshold 3 a count of 4
        // matches and 3 does not.
        return when (equals) {
            ComparisonMode.EQUAL -> count == threshold
            ComparisonMode.GREATER_THAN -> count > threshold
            ComparisonMode.LESS_THAN -> count < threshold
        }
    }
}
