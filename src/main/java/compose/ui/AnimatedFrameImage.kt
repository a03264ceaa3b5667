/*
 * Plays a frame animation by animating an integer index linearly across the frames and showing the
 * drawable at that index. The loop runs hostAction times, or forever when negative, and reports
 * each finished pass count to autoTrigger. Afterwards, a selectable image with non-negative
 * retryIf snaps the index to 0 and holds it at frame retryIf through the offset.
 */
@file:JvmName("AnimatedFrameImage")

package compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
internal fun showFrames(
    modifier: Modifier,
    frames: Array<DrawableResource>,
    interval: Long,
    alpha: Float,
    hostAction: Int = -1,
    retryIf: Int = -1,
    autoTrigger: ((Int) -> Unit)? = null,
    enabled: Boolean = true,
    selectable: Boolean,
) {
    // An empty array draws nothing, which also keeps lastIndex from being -1 in the clamp below.
    if (frames.isEmpty()) return

    val indexAnim = remember { Animatable(0, Int.VectorConverter) }
    val offsetState = remember { mutableIntStateOf(0) }

    // Steps through the frames, `hostAction` times or endlessly when negative
    LaunchedEffect(true, frames, selectable) {
        var played = 0
        // The offset is cleared whenever the effect restarts because frames or selectable changed.
        offsetState.intValue = 0
        // With hostAction 0 the loop never runs and frame 0 stays shown.
        while (hostAction < 0 || played < hostAction) {
            indexAnim.snapTo(0)
            // Total time is interval × frame count; for example, 4 frames at 100 ms take 400 ms to
            // go from index 0 to 3.
            indexAnim.animateTo(
                targetValue = frames.lastIndex,
                animationSpec = tween(durationMillis = (interval * frames.size).toInt(), easing = LinearEasing),
            )
            played++
            autoTrigger?.invoke(played)
        }
        if (selectable && retryIf >= 0) {
            indexAnim.snapTo(0)
            offsetState.intValue = retryIf
        }
    }

    // With retryIf 2 and 5 frames this shows frame 2, and a retryIf of 9 clamps to frame 4.
    val index = (indexAnim.value + offsetState.intValue)
        .coerceIn(0, frames.lastIndex)

    Image(
        painter = painterResource(frames[index]),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}
