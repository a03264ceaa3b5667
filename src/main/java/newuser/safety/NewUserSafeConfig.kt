/*
 * Holds the new-user safety switch and turns NewUserSafeCondition entries into ConditionRule
 * objects spread over four lists. Within this object only rebuildConditionLists writes those
 * lists. It empties them, then fills either the primary pair from the given list or the fallback
 * pair from the built-in source, routing each rule by its logic code. convertCondition translates
 * each entry and drops unknown actions.
 */
package newuser.safety

import app.data.prefs.BooleanPreference
import app.navigation.CacheSupplier
import app.prefs.AppPreferences
import com.melnelia.shared.analysis.newuser.NewUserSafeCondition
import comparison.ComparisonParser
import condition.ConditionRule
import condition.IntCondition
import condition.ValueCondition
import logic.LogicType

/**
 * 新用户安全策略配置对象。
 * - 将条件列表转换为 ConditionRule，并按 logic 分组
 */
object NewUserSafeConfig {

    /**
     * Persisted in AppPreferences under new_user_safe_enable, and reads false until set.
     */
    var enable by BooleanPreference(AppPreferences.store, "new_user_safe_enable", false)
    val conditions = ArrayList<ConditionRule>()
    val fallbackConditions = ArrayList<ConditionRule>()
    val groupedConditions = ArrayList<ConditionRule>()
    val fallbackGroupedConditions = ArrayList<ConditionRule>()

    val conditionSource = kotlin.lazy { CacheSupplier.NEW_USER_SAFE_CONDITIONS }
    /** 按条件列表重建内部条件集；列表为空时改用内置条件填充 fallback 列表 */
    fun rebuildConditionLists(conditions: List<NewUserSafeCondition>) {
        // All four lists are cleared first, so after a rebuild only one pair holds rules and the
        // other stays empty.
        this.conditions.clear()
        groupedConditions.clear()
        fallbackConditions.clear()
        fallbackGroupedConditions.clear()

        if (conditions.isEmpty()) {
            conditionSource.value.forEach { condition ->
                convertCondition(condition)?.let {
                    if (condition.logic == 1) fallbackGroupedConditions += it else fallbackConditions += it
                }
            }
        } else {
            conditions.forEach { condition ->
                convertCondition(condition)?.let {
                    // Logic 1 (Or) goes to the grouped list. Logic 0 and any other code go to the
                    // plain list, which matches logicOperator's And default.
                    if (condition.logic == 1) groupedConditions += it else this.conditions += it
                }
            }
        }
    }

    fun convertCondition(condition: NewUserSafeCondition): ConditionRule? {
        // Actions 1 to 3 build IntCondition with value cut to Int and a last argument of 1, 2 and
        // 0. Action 4 keeps the value whole in ValueCondition. Other actions return null and are
        // skipped. For example, action 2 with value 5 and logic 1 gives IntCondition(5, …, Or, 2).
        return when (condition.action) {
            1 -> IntCondition(
                condition.value.toInt(),
                ComparisonParser.fromCode(condition.equal),
                logicOperator(condition.logic),
                1,
            )

            2 -> IntCondition(
                condition.value.toInt(),
                ComparisonParser.fromCode(condition.equal),
                logicOperator(condition.logic),
                2,
            )

            3 -> IntCondition(
                condition.value.toInt(),
                ComparisonParser.fromCode(condition.equal),
                logicOperator(condition.logic),
                0,
            )

            4 -> ValueCondition(
                condition.value,
                ComparisonParser.fromCode(condition.equal),
                logicOperator(condition.logic),
            )

            else -> null
        }
    }

    private fun logicOperator(logic: Int): LogicType = when (logic) {
        0 -> LogicType.And
        1 -> LogicType.Or
        else -> LogicType.And
    }
}
