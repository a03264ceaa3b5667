/*
 * Compares ColorGameStats.playPicCount with threshold under the chosen ComparisonMode and ignores
 * revenue.
 */
package CyreVex

import app.callback.ComparisonMode
import app.colorgame.stats.ColorGameStats

class OpenPicTrigger(
    baseKey: String,
    val threshold: Int,
    val equals: ComparisonMode,
    behavior: TriggerBehavior,
) : Trigger(baseKey + "_open_pic", TriggerType.OpenPic, behavior) {

    override fun matches(revenue: Double): Boolean {
        val count = ColorGameStats.playPicCount
        // With LESS_THAN and threshold 1, this matches only while the count is 0 or below.
        return when (equals) {
            ComparisonMode.EQUAL -> count == threshold
            ComparisonMode.GREATER_THAN -> count > threshold
            ComparisonMode.LESS_THAN -> count < threshold
        }
    }
}
