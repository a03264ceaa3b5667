/*
 * Loads a VAST response for a NativeTaskQueue on the IO dispatcher, then switches to the main
 * dispatcher to call exactly one of onVastLoaded or onVastLoadFailed.
 */
package io.bidmachine.nativead.tasks

import kotlinx.coroutines.withContext

class VastUriFetcher(
    private val receiver: NativeTaskQueue,
) {

    suspend fun fetch() {
        val dispatchers = receiver.dispatchers
        // Load in the background; a failed load counts as no result.
        val sourceResponse =
            withContext(dispatchers.io()) {
                receiver.loadVast().getOrNull()
            }
        if (sourceResponse != null) {
            // The non-null response splits into the URI and its VAST request, which are passed on
            // together.
            val (uri, vastRequest) = sourceResponse
            withContext(dispatchers.main()) {
                receiver.onVastLoaded(uri, vastRequest)
            }
        } else {
            withContext(dispatchers.main()) {
                receiver.onVastLoadFailed()
            }
        }
    }
}
