/*
 * Plays a flip-book animation. The requested indices are clamped into a play order, a remembered
 * int state holds the frame being shown, and a coroutine advances that state on a timer, so the
 * Image recomposes on each step.
 */
package app.splash

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Plays frames[startFrameIndex..endFrameIndex] (backwards when playReversed), one every
 * frameDelayMillis, drawn at scale; repeats when loop, else stays on the last and calls onFinished.
 */
@Composable
fun FrameAnimator(
    modifier: Modifier,
    frames: Array<DrawableResource>,
    frameDelayMillis: Long,
    scale: Float,
    loop: Boolean,
    playReversed: Boolean,
    startFrameIndex: Int,
    endFrameIndex: Int,
    onFinished: () -> Unit,
) {
    val last = frames.lastIndex
    // Both ends are clamped to the array: 10 frames with 2..20 become 2..9. The frames must be
    // non-empty and the clamped start must not exceed the end, or coerceIn or first() throws.
    val range = startFrameIndex.coerceIn(0, last)..endFrameIndex.coerceIn(0, last)
    val order = if (playReversed) range.reversed().toList() else range.toList()
    val current = remember { mutableIntStateOf(order.first()) }
    LaunchedEffect(frames) {
        // With loop false, the order plays once and the last index stays shown. With loop true,
        // the loop ends only on cancellation, so onFinished is never reached.
        do {
            for (index in order) {
                current.intValue = index
                delay(frameDelayMillis)
            }
        } while (loop)
        onFinished()
    }
    Image(
        painter = painterResource(frames[current.intValue]),
        contentDescription = null,
        modifier = modifier.scale(scale)
    )
}
