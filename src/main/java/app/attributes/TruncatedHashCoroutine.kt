/*
 * Awaits a shared deferred hash and cuts it to 32 characters, and separately hands a
 * ShareVideoCoroutine built from the input to CoroutineDelay on the configured dispatcher.
 */
package app.attributes

import app.ads.actions.ButtonActionHolder.ShareVideoCoroutine
import app.concurrent.CoroutineDispatchers
import ContinuationHolder.CoroutineDelay

// First 32 characters of the awaited hash
suspend fun truncatedHash(): String {
    // Throws StringIndexOutOfBoundsException when the awaited hash is shorter than 32 characters.
    return CacheEntry.hashDeferred.await().substring(0, 32)
}

suspend fun shareVideoDelayed(input: String) {
    val dispatcherType = CoroutineDispatchers.dispatcherType
    val dispatcher = CoroutineDispatchers.dispatcher
    val shareVideo = ShareVideoCoroutine(input, null, 3)
    CoroutineDelay.runOn(dispatcher, shareVideo)
}
