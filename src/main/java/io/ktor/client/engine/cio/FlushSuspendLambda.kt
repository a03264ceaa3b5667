/*
 * Runs two steps on the same request and stream in order: the first takes both option flags, and
 * the second takes the coroutine context.
 */
package io.ktor.client.engine.cio

import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import app.nativead.bridge.NativeAdBridge
import io.ktor.utils.io.illliIIl_2
import kotlin.coroutines.CoroutineContext

internal suspend fun flush(request: NativeAdBridge, stream: illliIIl_2, firstOption: Boolean, secondOption: Boolean, coroutineContext: CoroutineContext) {
    IIILLlIi1IilI_2.ii1lllllliiI(request, stream, firstOption, secondOption)
    IIILLlIi1IilI_2.i1i1ilL(request, stream, coroutineContext)
}
