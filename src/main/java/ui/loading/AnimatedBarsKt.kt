package ui.loading

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize

/**
 * The Kotlin form of AnimatedBars.drawAnimatedBars (its written-out Java form calls Compose members
 * Java cannot name): three bars that pulse in turn, each started staggerMillis after the previous
 * one, inside a Row sized by size. Each pulse lasts half the cycle; the gap between bars is one
 * eleventh of the width.
 */
@Composable
fun AnimatedBars(
    modifier: Modifier = Modifier,
    durationMillis: Int = 1400,
    staggerMillis: Int = 160,
    size: DpSize,
    color: Color,
    shape: Shape = CircleShape
) {
    val transition = rememberInfiniteTransition("")
    val halfDuration = durationMillis / 2
    val barSize = DpSize(size.width * 3 / 11, size.height)
    Row(modifier.size(size), Arrangement.Center, Alignment.CenterVertically) {
        for (bar in 0 until 3) {
            val pulse = transition.animateFloat(
                0f, 1f,
                infiniteRepeatable(tween(halfDuration), RepeatMode.Reverse, StartOffset(staggerMillis * bar)),
                ""
            )
            if (bar > 0) Spacer(Modifier.width(size.width / 11))
            Box(Modifier.size(barSize), contentAlignment = Alignment.Center) {
                Surface(Modifier.size(barSize * pulse.value), shape = shape, color = color) {}
            }
        }
    }
}
