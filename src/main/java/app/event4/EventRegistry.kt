/*
 * Indexes valid event records by condition type and, on each dispatch of a type, sends an
 * analytics event for every record in that bucket whose checks all pass.
 */
package app.event4

import app.analysis.Analytics
import app.analysis.EventBehavior
import CyreVex.TriggerType as AdViewContainer
import app.download.coroutines.ConfigHolder
import revenue.RevenueScope

import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.melnelia.shared.bean.event.EventConfig

object EventRegistry {
    var index: Map<AdViewContainer, Map<String, EventRecord>> = emptyMap()

    fun register(list: List<EventConfig>) {
        // The index is filled in a local map and only then assigned, replacing the previous index
        // entirely, so configs missing from the list drop out.
        val newIndex = mutableMapOf<AdViewContainer, MutableMap<String, EventRecord>>()
        for (config in list) {
            val check = EventRecord(config)
            if (config.key.isNullOrBlank() || config.conditions.isNullOrEmpty() || check.invalid) {
                continue
            }

            for (condition in check.conditionChecks) {
                val evListMap = newIndex.getOrPut(condition.type) { SnapshotStateMap() }
                // A record lands under each type its checks have. A later config with the same key
                // replaces the earlier one in that bucket.
                evListMap[check.config.key!!] = check
                newIndex[condition.type] = evListMap
            }
        }
        index = newIndex
    }

    @JvmStatic
    fun dispatch(type: AdViewContainer){
        index[type]?.values?.forEach { record ->
            val conditions = record.conditionChecks.ifEmpty { return@forEach }
            // Every check of the record is tested, including checks whose type differs from the
            // one dispatched.
            val allMatch = conditions.all { it.isSatisfied() }

            if (allMatch) {
                val config = record.config
                val behavior = when(config.behavior){
                    1 -> EventBehavior.AppLifecycle
                    2 -> EventBehavior.ActivityLifecycle
                    else -> EventBehavior.EveryTime
                }
                // Platform flag passed to the analytics dispatcher
                val permit = when (record.platform) {
                    RevenueScope.All -> 0
                    RevenueScope.Ad -> 4
                    RevenueScope.Pam -> 16
                    RevenueScope.Admob -> 2
                    RevenueScope.Meta -> 32
                }
                Analytics.dispatchEvent(permit, config.key!!, null, behavior, true)
            }
        }
        // Runs after every dispatch, whether or not any record matched or the type was indexed.
        ConfigHolder.update(null, null, null, 0.0, "Update", true)
    }
}
