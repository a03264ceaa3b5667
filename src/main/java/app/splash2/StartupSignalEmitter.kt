/*
 * Collects flow values for SplashViewModel, choosing behaviour by kind. Kind 0 reads values as
 * ResumableState and signals paint start on Foreground or any ResumeFromBackground. Every other
 * kind reads Booleans and starts the ticker and loading.
 */
package app.splash2

import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import app.lifecycle.Foreground
import app.lifecycle.ResumableState
import app.lifecycle.ResumeFromBackground
import app.paint.callback.PaintCallbackType

class StartupSignalEmitter(
    private val controller: SplashViewModel,
    private val kind: Int,
) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws for any value that is not a ResumableState.
                val state = value as ResumableState
                if (state == Foreground || state is ResumeFromBackground) {
                    controller.onPaintEvent(PaintCallbackType.PAINT_START)
                }
            }
            else -> {
                // The cast throws on null or non-Boolean values; the ticker starts before loading.
                val loading = value as Boolean
                controller.startTicker(AnimationTicker(15))
                controller.startLoading(true)
            }
        }
    }
}
