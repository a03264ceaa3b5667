/*
 * Builds, from one event config, the list of condition checks and the revenue scope the event
 * applies to, and flags the event invalid when either cannot be built.
 */
package app.event4

import app.condition.AdHolder
import app.condition.BrokenCreativeDetector
import app.condition.ColorConfig
import comparison.ComparisonParser
import platforms.PlatformScopes
import revenue.RevenueScope

import com.melnelia.shared.bean.event.EventConfig

class EventRecord(val config: EventConfig) {
    val conditionChecks = mutableListOf<AdHolder>()
    var invalid = false
    val platform: RevenueScope

    init {
        config.conditions?.let { conditions ->
            for (cond in conditions) {
                // Action 1 maps to a color check, and actions 2 to 7 map to the same detector with
                // a differing last argument. Values for actions 2 to 7 must parse as integers or
                // toInt throws.
                val check = when (cond.action) {
                    1 -> ColorConfig(cond.value, ComparisonParser.parse(cond.equal))
                    2 -> BrokenCreativeDetector(cond.value.toInt(), ComparisonParser.parse(cond.equal), 1)
                    3 -> BrokenCreativeDetector(cond.value.toInt(), ComparisonParser.parse(cond.equal), 0)
                    4 -> BrokenCreativeDetector(cond.value.toInt(), ComparisonParser.parse(cond.equal), 3)
                    5 -> BrokenCreativeDetector(cond.value.toInt(), ComparisonParser.parse(cond.equal), 4)
                    6 -> BrokenCreativeDetector(cond.value.toInt(), ComparisonParser.parse(cond.equal), 2)
                    7 -> BrokenCreativeDetector(cond.value.toInt(), ComparisonParser.parse(cond.equal), 5)
                    else -> null
                }
                if (check != null) {
                    conditionChecks.add(check)
                } else {
                    // One unsupported condition invalidates the whole event
                    invalid = true
                    // Clearing leaves no partial checks behind, so an invalid record carries none.
                    conditionChecks.clear()
                    break
                }
            }
        }
        // An unknown platform code also marks the event invalid; All only fills the non-null
        // field.
        platform = PlatformScopes.getProviderByCode(config.platform) ?: run{
            invalid = true
            RevenueScope.All
        }
    }
}
