package animation

import app.colordetail.ComposeCoroutineLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import model.AnimationValue

// Holds two suspend blocks over the same clip; variant 0 runs the first, any other value the second.
internal class LaunchSuspendLambda(
    private val clip: AnimationClip,
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        return when (variant) {
            // Variant 0 returns the animation's result directly. Otherwise coroutineScope suspends
            // until everything launched inside has finished.
            0 -> clip.animation(AnimationValue.AnimationTicker)
            else -> coroutineScope(ComposeCoroutineLambda(clip, AnimationValue.ColorConfig, null, 23))
        }
    }
}
