package app.question

import app.bribenex.BribeNex
import app.callback.ComparisonMode
import app.config.InstallPrefs

/**
 * A rule of the remote question config: which count is compared (install day, hints owned,
 * hints used) with value, and how.
 */
class ConditionRule {
    enum class ConditionType {
        InstallDay,
        TipsCount,
        BoosterUsed
    }

    data class Condition(
        val type: ConditionType,
        val value: Int,
        val comparison: ComparisonMode,
    ) {
        fun checkRule(): Boolean {
            val count = when (type) {
                ConditionType.InstallDay -> InstallPrefs.getStateStore().getInstallDayNumber()
                ConditionType.TipsCount -> BribeNex.getTotalHints()
                ConditionType.BoosterUsed -> BribeNex.getConsumeTips2()
            }
            return when (comparison) {
                ComparisonMode.EQUAL -> count == value
                ComparisonMode.GREATER_THAN -> count > value
                ComparisonMode.LESS_THAN -> count < value
            }
        }
    }
}
