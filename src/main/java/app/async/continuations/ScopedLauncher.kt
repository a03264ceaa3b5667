/*
 * Launches suspend blocks in the given scope on a one-at-a-time view of the shared dispatcher, so
 * blocks interleave only at suspension points.
 */
package app.async.continuations

import app.concurrent.CoroutineDispatchers
import kotlinx.coroutines.launch as launchJob
import kotlinx.coroutines.CoroutineScope as AnimationTicker

class ScopedLauncher (val coroutineScope: AnimationTicker) {
    // Single-threaded context so launched blocks never run in parallel.
    val launchContext = CoroutineDispatchers.dispatcher.limitedParallelism(1)
    fun launch(block: suspend AnimationTicker.() -> Unit) {
        // The returned Job is discarded, so a single block can be stopped only by cancelling the
        // whole scope.
        coroutineScope.launchJob(
            launchContext
        ) {
            block()
        }
    }
}
