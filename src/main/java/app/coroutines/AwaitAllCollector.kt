package app.coroutines

import compottie.assets.Asset
import app.assets.DeferredAsset
import app.loading.AssetLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects all [flows] concurrently and passes the latest value of every flow to [transform]
 * once each flow has emitted at least once.
 */
suspend fun <R> CoroutineScope.combineLatest(
    flows: Array<out Flow<Any?>>,
    transform: suspend FlowCollector<R>.(Array<Any?>) -> Unit,
    collector: FlowCollector<R>
) {
    val size = flows.size
    if (size == 0) return
    val latestValues = arrayOfNulls<Any?>(size)
    // A sentinel rather than null marks missing values, so a flow that emits null still counts as
    // delivered.
    latestValues.fill(UNINITIALIZED, 0, size)
    val resultChannel = Channel<IndexedValue<Any?>>(size)
    val nonClosed = AtomicInteger(size)
    for (i in 0 until size) {
        launch {
            try {
                flows[i].collect { value ->
                    resultChannel.send(IndexedValue(i, value))
                }
            } finally {
                // The last finished source closes the channel
                if (nonClosed.decrementAndGet() == 0) {
                    resultChannel.close()
                }
            }
        }
    }
    // Remembers in which round each source last delivered a value
    val lastReceivedEpoch = ByteArray(size)
    var remainingAbsentValues = size
    var currentEpoch: Byte = 0
    while (true) {
        // The round counter starts at 1 before the first receive, so the zero-filled epoch array
        // never matches in round one.
        ++currentEpoch
        // Returns once every source has finished and the buffer is drained.
        var element = resultChannel.receiveCatching().getOrNull() ?: return
        // Drain already buffered updates until one source repeats within this round
        while (true) {
            val index = element.index
            val previous = latestValues[index]
            latestValues[index] = element.value
            if (previous === UNINITIALIZED) {
                --remainingAbsentValues
            }
            // A second value from one source ends the round; it is already stored, so transform
            // sees it in place of the first.
            if (lastReceivedEpoch[index] == currentEpoch) break
            lastReceivedEpoch[index] = currentEpoch
            element = resultChannel.tryReceive().getOrNull() ?: break
        }
        // If any source completes without emitting, transform is never called.
        if (remainingAbsentValues == 0) {
            transform(collector, latestValues)
        }
    }
}

/**
 * Resolves every [DeferredAsset] in [assets], starts a loading job for each one that is still
 * without a value and waits for all of these jobs.
 */
suspend fun CoroutineScope.loadAssets(assets: List<Asset>, loader: AssetLoader) {
    val jobs = ArrayList<Job>()
    for (asset in assets) {
        val job = if (asset is DeferredAsset) {
            asset.resolve()
            // Only assets still without a value after resolve() get a loading job.
            if (asset.value == null) {
                launch { loader.load(asset) }
            } else {
                null
            }
        } else {
            null
        }
        if (job != null) {
            jobs.add(job)
        }
    }
    jobs.joinAll()
}
