/*
 * Runs as a CoroutineTask that merges cache parameters from two collector adapters into one map,
 * logs the map and passes it to the callback. Each adapter is consulted only when trackEventType
 * is in that adapter's enabled-event set on the collector. The callback is switched onto the
 * collector's mainDispatcher, so it runs there whatever context execute started on.
 */
package io.bidmachine

import io.bidmachine.util.AndroidUtils
import io.bidmachine.util.taskmanager.CoroutineTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Asynchronously collects ad response cache parameters and
 * delivers them to a provided [AdResponseCacheParamsCollector.Callback].
 */
internal class AdResponseCacheParamsTask(
    val collector: AdResponseCacheParamsCollector,
    val trackEventType: TrackEventType,
    val response: AdResponse?,
    val callback: AdResponseCacheParamsCollector.Callback,
) : CoroutineTask() {

    override suspend fun execute(currentContext: CoroutineContext) {
        // Entries are added with putAll in order, so if both adapters return the same key, the
        // adaptive resources value overwrites the ad response value.
        val cacheEventParams = buildMap {
            // Collect adResponseCacheParams
            if (collector.adResponseCacheEnabledEvents.contains(trackEventType)) {
                // runCatching turns an adapter exception into null, so a failing adapter just adds
                // nothing. A null response also adds nothing.
                runCatching {
                    response?.let { collector.adResponseCacheParamsAdapter.getCacheParams(it) }
                }.getOrNull()?.let { cacheParams ->
                    if (cacheParams.isNotEmpty()) {
                        putAll(cacheParams)
                    }
                }
            }
            // Collect AdaptiveResourcesCacheParams
            if (collector.adaptiveResourcesCacheEnabledEvents.contains(trackEventType)) {
                // Needs a non-null response, adObject, params and unifiedParams. A null anywhere
                // in that chain skips this adapter.
                runCatching {
                    response?.adObject?.params?.unifiedParams?.let { rndParams ->
                        collector.adaptiveResourcesCacheParamsAdapter.getCacheParams(rndParams)
                    }
                }.getOrNull()?.let { cacheParams ->
                    if (cacheParams.isNotEmpty()) {
                        putAll(cacheParams)
                    }
                }
            }
        }
        collector.logger.debug("AdResponseCacheParamsCollector") {
            "${trackEventType.actionValue}. Collected cache params: ${AndroidUtils.mapToJson(cacheEventParams)}"
        }
        // The callback is called even with an empty map, for example when neither event set
        // contains trackEventType.
        withContext(collector.mainDispatcher) {
            callback.onCacheParamsCollected(cacheEventParams)
        }
    }
}
