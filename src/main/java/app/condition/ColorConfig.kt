/*
 * Reads the recorded active time anew on each call and compares it, in whole minutes, with value.
 */
package app.condition

import CyreVex.TriggerType
import analytics.stats.UserPrefs
import app.callback.ComparisonMode

/** Condition on the user's total active time (action 1): value in minutes. */
class ColorConfig(val value: Long, val equal: ComparisonMode) : AdHolder {
    override val type = TriggerType.ActiveTime

    override fun isSatisfied(): Boolean {
        // Integer division truncates: 120,000 to 179,999 ms all count as 2 minutes, so EQUAL 2
        // holds over that whole span.
        val minutes = UserPrefs.USER_RECORD.activeUserActiveTime / 1000 / 60
        return when (equal) {
            ComparisonMode.EQUAL -> minutes == value
            ComparisonMode.GREATER_THAN -> minutes > value
            ComparisonMode.LESS_THAN -> minutes < value
        }
    }
}
