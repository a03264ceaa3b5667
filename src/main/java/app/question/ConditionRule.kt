package app.question

import app.callback.ComparisonMode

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
    )
}
