/*
 * Plays a frame sequence once from start to end and then, if repeat is set, loops a sub-range
 * indefinitely. Both passes drive the same Animatable, whose integer value tracks frame position.
 * The first pass animates from 0 to the last index, then onFinished receives true. The loop then
 * animates offsets counted from currentFrame.
 */
package compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import app.callback.LambdaDispatcher
import app.lambda.DispatchingLambda
import org.jetbrains.compose.resources.DrawableResource

suspend fun AnimatedFrameLoop(
    progress: Animatable<Int, AnimationVector1D>,
    currentFrame: MutableIntState,
    frames: Array<DrawableResource>,
    frameDuration: Long,
    onFinished: ((isFirstCycle: Boolean) -> Unit)?,
    repeat: Boolean,
    startFrame: Int,
    endFrame: Int,
) {
    // Reset so the first pass always starts at frame 0, whatever the Animatable held before.
    progress.snapTo(0)
    currentFrame.intValue = 0
    progress.animateTo(
        frames.lastIndex,
        tween(frames.size * frameDuration.toInt(), easing = LinearEasing),
        block = DispatchingLambda(progress),
    )
    // Runs once, because an infinite repeatable animateTo only ends when it is cancelled.
    onFinished?.invoke(true)
    if (!repeat) return
    if (startFrame != -1) {
        currentFrame.intValue = startFrame
    }
    // Loop from the current frame up to endFrame, or to the last frame when endFrame is unset or past it.
    val maxFrame = frames.lastIndex - currentFrame.intValue
    // With 10 frames, startFrame 3 and endFrame 7, maxFrame is 6 and the offset 4 fits, so the
    // loop spans 5 frames lasting 5 frameDurations.
    val maxHalfFrame = if (endFrame != -1 && endFrame - currentFrame.intValue <= maxFrame) {
        endFrame - currentFrame.intValue
    } else {
        maxFrame
    }
    // The loop animates an offset from currentFrame starting at 0, not an absolute frame index.
    progress.snapTo(0)
    progress.animateTo(
        maxHalfFrame,
        infiniteRepeatable(
            tween(
                (maxHalfFrame + 1) * frameDuration.toInt(),
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        block = LambdaDispatcher(progress, currentFrame),
    )
}
