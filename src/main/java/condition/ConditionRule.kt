package condition

import analytics.stats.UserPrefs
import app.callback.ComparisonMode
import app.colorgame.stats.ColorGameStats
import app.config.InstallPrefs
import logic.LogicType

/**
 * One rule of the new-user protection of the interstitials, built from a served condition: a
 * count of the user's, compared with value. logic tells whether it sits in the And or the Or list.
 */
abstract class ConditionRule(val comparison: ComparisonMode, val logic: LogicType) {

    abstract fun isSatisfied(): Boolean

    protected fun matches(count: Long, value: Long): Boolean = when (comparison) {
        ComparisonMode.EQUAL -> count == value
        ComparisonMode.GREATER_THAN -> count > value
        ComparisonMode.LESS_THAN -> count < value
    }
}

/**
 * An Int count: counter 0 the install day, 1 the pictures opened, 2 the pictures completed.
 */
class IntCondition(val value: Int, comparison: ComparisonMode, logic: LogicType, val counter: Int) :
    ConditionRule(comparison, logic) {

    override fun isSatisfied(): Boolean {
        val count = when (counter) {
            1 -> ColorGameStats.playPicCount
            2 -> ColorGameStats.finishedPicCount
            else -> InstallPrefs.getStateStore().getInstallDayNumber()
        }
        return matches(count.toLong(), value.toLong())
    }
}

/** The user's active time in whole minutes. */
class ValueCondition(val value: Long, comparison: ComparisonMode, logic: LogicType) :
    ConditionRule(comparison, logic) {

    override fun isSatisfied(): Boolean =
        matches(UserPrefs.USER_RECORD.activeUserActiveTime / 1000 / 60, value)
}
