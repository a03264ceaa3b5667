package io.bidmachine.rendering.internal.animation

import android.view.View
import io.bidmachine.util.awaitDrawn
import kotlinx.coroutines.CoroutineScope

// Coroutine block that suspends on the given view until awaitDrawn returns.
internal fun awaitDrawnBlock(view: View): suspend CoroutineScope.() -> Unit = {
    view.awaitDrawn()
}
