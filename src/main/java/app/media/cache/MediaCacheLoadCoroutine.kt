/*
 * Runs as the body of a coroutine: invoke wraps a suspend block that switches to the main
 * dispatcher and passes FeatureFlags.cachedFlag to the callback, then starts that block on the
 * given continuation.
 */
package app.media.cache

import app.remoteconfig.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine of FeatureFlags.launchWithCallback: hands the remote flag to [callback] on the main
 * thread.
 */
class MediaCacheLoadCoroutine(
    private val callback: (Boolean?) -> Unit,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            withContext(Dispatchers.Main) { callback(FeatureFlags.cachedFlag) }
        }
        // The block starts in the caller's frame with no dispatcher. The call returns
        // COROUTINE_SUSPENDED while withContext is suspended, and the block's result otherwise.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
