/*
 * Builds a list of trigger rules from one RevenueConfig and uses them to decide when to report
 * accumulated ad revenue to Analytics. The constructor resolves the platform scope and turns each
 * config condition into a trigger. recordRevenue adds each paid event's value to a running total
 * in AdStats. It then checks each non-revenue rule against that total and a stored once flag, and
 * the revenue rule has the final say. When a report fires, it logs the total under a
 * scope-specific topic and resets the stored total to zero.
 */
package app.download.coroutines

import app.analysis.Analytics
import behaviors.toBehavior
import app.cache.CacheAccess
import com.melnelia.shared.bean.revenue.RevenueConfig
import comparison.ComparisonParser
import platforms.PlatformScopes
import revenue.RevenueScope
import ads.events.AdStats
import CyreVex.ActiveTimeTrigger
import CyreVex.CompletePicTrigger
import CyreVex.InstallDayTrigger
import CyreVex.InterAdsTrigger
import CyreVex.OpenPicTrigger
import CyreVex.RevenueTrigger
import CyreVex.RewardAdsTrigger
import CyreVex.TipsUsedTrigger
import CyreVex.Trigger
import CyreVex.TriggerBehavior
import CyreVex.TriggerType

class RevenueTracker(private val config: RevenueConfig) {

    /** 约束触发器规则的集合。 */
    private val rules = mutableListOf<Trigger>()

    /**
     * Set when the platform code is unknown or resolves to RevenueScope.All, or when any condition
     * has an unknown action. A disabled tracker ignores every recordRevenue call.
     */
    private var disabled = false

    /**
     * An unknown platform code falls back to RevenueScope.All, so scope is never null and buildKey
     * still works.
     */
    private val scope = PlatformScopes.getProviderByCode(config.platform)?.also {
        if (it == RevenueScope.All) disabled = true
    } ?: run {
        disabled = true
        RevenueScope.All
    }

    init {
        if (!disabled) {
            for (condition in config.conditions) {
                // A negative behavior means unset, and the config-wide behavior is written back
                // into the condition itself.
                if (condition.behavior < 0) condition.behavior = config.behavior

                // Actions 1 to 8 each select one trigger type, and all of them share the key from
                // buildKey. Action 1 keeps the raw value, actions 2 to 7 convert it to Int, and
                // action 8 converts it to Long.
                val rule = when (condition.action) {
                    1 -> {
                        val key = buildKey()
                        val behavior = condition.behavior.toBehavior()
                        RevenueTrigger(
                            key,
                            condition.value,
                            ComparisonParser.parse(condition.equal),
                            behavior
                        )
                    }

                    2 -> {
                        val key = buildKey()
                        val behavior = condition.behavior.toBehavior()
                        OpenPicTrigger(
                            key,
                            condition.value.toInt(),
                            ComparisonParser.parse(condition.equal),
                            behavior
                        )
                    }

                    3 -> {
                        val key = buildKey()
                        val behavior = condition.behavior.toBehavior()
                        CompletePicTrigger(
                            key,
                            condition.value.toInt(),
                            ComparisonParser.parse(condition.equal),
                            behavior
                        )
                    }

                    4 -> {
                        val key = buildKey()
                        val behavior = condition.behavior.toBehavior()
                        TipsUsedTrigger(
                            key,
                            condition.value.toInt(),
                            ComparisonParser.parse(condition.equal),
                            behavior
                        )
                    }

                    5 -> {
                        val key = buildKey()
                        val behavior = condition.behavior.toBehavior()
                        RewardAdsTrigger(
                            key,
                            condition.value.toInt(),
                            ComparisonParser.parse(condition.equal),
                            behavior
                        )
                    }

                    6 -> {
                        val key = buildKey()
                        val behavior = condition.behavior.toBehavior()
                        InterAdsTrigger(
                            key,
                            condition.value.toInt(),
                            ComparisonParser.parse(condition.equal),
                            behavior
                        )
                    }

                    7 -> {
                        val key = buildKey()
                        val behavior = condition.behavior.toBehavior()
                        InstallDayTrigger(
                            key,
                            condition.value.toInt(),
                            ComparisonParser.parse(condition.equal),
                            behavior
                        )
                    }

                    8 -> {
                        val key = buildKey()
                        val behavior = condition.behavior.toBehavior()
                        ActiveTimeTrigger(
                            key,
                            condition.value.toLong(),
                            ComparisonParser.parse(condition.equal),
                            behavior
                        )
                    }

                    else -> null
                }
                // One unknown action disables the whole tracker and drops the rules already built,
                // so it never runs with a partial rule set.
                if (rule == null) {
                    disabled = true
                    rules.clear()
                    break
                }
                rules.add(rule)
            }
        }
    }

    fun buildKey(): String =
        config.key + scope.prefix

    fun recordRevenue(
        params: Map<String, Any>?,
        adId: String?,
        adLabel: String?,
        adValue: Double,
        currency: String,
        impression: Boolean
    ) {
        if (disabled) return
        val key = buildKey()
        // Impressions add nothing to the total. They only re-check the non-revenue rules and
        // refresh the once flag.
        val value = if (impression) 0.0 else adValue
        val total = AdStats.getRevenue(key) + value
        // This flag was written by the previous call and reads false on the first call for this
        // key.
        val once = CacheAccess.getStore().getBoolean(key, false)

        // 检查所有受约束的触发器。
        var revenueRule: Trigger? = null
        var keepOnce = true
        var triggerFired = true
        // Only non-revenue triggers decide triggerFired here, and a failing Once trigger also
        // clears the flag. With no rules at all, triggerFired stays true, so every paid event is
        // reported.
        for (trigger in rules) {
            if (trigger.type != TriggerType.Revenue) {
                if (!trigger.shouldFire(total, once)) {
                    // Once 类触发器未满足时，清除已记录的标记。
                    if (trigger.behavior == TriggerBehavior.Once) keepOnce = false
                    triggerFired = false
                }
                continue
            }
            // Revenue triggers are only remembered here, and if there are several, the last one is
            // used.
            revenueRule = trigger
        }
        // The flag is stored on every call, impressions included. It is true only when no Once
        // trigger failed.
        CacheAccess.getStore().putBoolean(key, keepOnce)

        // The revenue rule runs only when every other rule passed, and it is always given once set
        // to true.
        if (triggerFired && !impression && revenueRule != null) {
            triggerFired = revenueRule.shouldFire(total, true)
        }
        if (!impression) {
            if (triggerFired) {
                // 按广告平台选择上报的主题。
                val topicId = when (scope) {
                    RevenueScope.All -> 0
                    RevenueScope.Ad -> 4
                    RevenueScope.Pam -> 16
                    RevenueScope.Admob -> 2
                    RevenueScope.Meta -> 32
                }
                Analytics.logEventWithValue(
                    topicId, config.key, params, adId, adLabel, total, currency
                )
                // For example, 0.30 stored plus a 0.25 event gives a total of 0.55, which is
                // logged and then cleared so the next report starts from zero.
                AdStats.setRevenue(key, 0.0)
                return
            }
            // When nothing fires, the total is kept, so value builds up across calls until a later
            // event fires.
            AdStats.setRevenue(key, total)
        }
    }
}
