/*
 * Compares whole minutes of recorded active user time with threshold under the chosen
 * ComparisonMode and ignores the revenue argument.
 */
package CyreVex

import analytics.stats.UserPrefs
import app.callback.ComparisonMode

class ActiveTimeTrigger(
    baseKey: String,
    val threshold: Long,
    val equals: ComparisonMode,
    behavior: TriggerBehavior,
) : Trigger(baseKey + "_active_time", TriggerType.ActiveTime, behavior) {

    override fun matches(revenue: Double): Boolean {
        // Convert active user active time from milliseconds to minutes
        val activeTimeMinutes = UserPrefs.USER_RECORD.activeUserActiveTime / 1000 / 60
        // Both divisions truncate, so 179,999 ms gives 2 minutes, and EQUAL with threshold 2 holds
        // for anything from 120,000 through 179,999 ms.
        return when (equals) {
            ComparisonMode.EQUAL -> activeTimeMinutes == threshold
            ComparisonMode.GREATER_THAN -> activeTimeMinutes > threshold
            ComparisonMode.LESS_THAN -> activeTimeMinutes < threshold
        }
    }
}
