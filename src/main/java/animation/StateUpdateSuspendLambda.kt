/*
 * Resets an AnimationPlayer's shared state, then either finishes at once or runs an AnimationLoop
 * until it ends. A null clip stops at the reset values. An infinite scale jumps straight to the
 * end. Otherwise isAnimating stays true while the loop runs, and the finally block always clears
 * it.
 */
package animation

import coroutines.AnimationLoop
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

internal class StateUpdateSuspendLambda(
    private val player: AnimationPlayer,
    private val stepCount: Int,
    private val scale: Float,
    private val clip: AnimationClip?,
    private val offset: Float,
    private val mode: CancellationMode
) : suspend () -> Unit {

    override suspend fun invoke() {
        val state: AnimationPlayer = player
        state.setStepCount(stepCount)
        state.stepLimit.value = 1
        state.wasInterrupted.value = false
        state.scale.value = scale
        state.pendingTarget.value = null
        state.spec.value = clip
        state.setOffset(offset)
        state.snapEnabled.value = false
        state.lastFrameNanos.value = Long.MIN_VALUE
        if (clip == null) {
            state.isAnimating = false
            return
        }
        // isInfinite is true for both signs, so negative infinity also jumps to maxOffset rather
        // than to the start.
        if (scale.isInfinite()) {
            state.setOffset(state.maxOffset.value.toFloat())
            state.isAnimating = false
            state.setStepCount(1)
            return
        }
        state.isAnimating = true
        try {
            val context: CoroutineContext = when (mode) {
                CancellationMode.CANCELLABLE -> EmptyCoroutineContext
                CancellationMode.NON_CANCELLABLE -> NonCancellable
            }
            // The caller's job is read before withContext switches context, so the loop still gets
            // the outer job even under NonCancellable.
            val parentJob = coroutineContext.job
            withContext(context, AnimationLoop(mode, parentJob, stepCount, state, null))
            // In NON_CANCELLABLE mode the loop ignores cancellation, so this check throws
            // CancellationException afterwards if the caller was cancelled meanwhile.
            coroutineContext.ensureActive()
        } finally {
            state.isAnimating = false
        }
    }
}
