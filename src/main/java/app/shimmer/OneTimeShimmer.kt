/*
 * Draws a single diagonal highlight over a composable. An Animatable moves from 0 to 1 over 800 ms
 * each time visible turns true, and the draw step places a transparent-colour-transparent gradient
 * at a position taken from that value.
 */
package app.shimmer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A band of [color] sweeps once across the content each time [visible] turns true. */
fun Modifier.oneTimeShimmer(visible: Boolean, color: Color, onAnimationEnd: () -> Unit): Modifier = composed {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(visible) {
        if (visible) {
            progress.snapTo(0f)
            progress.animateTo(1f, tween(800))
            // The callback runs only after a full sweep; if visible turns false first, the effect
            // is cancelled and the callback is skipped.
            onAnimationEnd()
        }
    }
    if (!visible) Modifier else Modifier.drawWithContent {
        drawContent()
        // Progress 0 gives x = -0.5·width and progress 1 gives 1.5·width. Since the band spans x ±
        // width/2, it starts wholly left of the content and ends wholly right of it.
        val x = size.width * (2 * progress.value - 0.5f)
        drawRect(Brush.linearGradient(listOf(Color.Transparent, color, Color.Transparent),
            start = Offset(x - size.width / 2, 0f), end = Offset(x + size.width / 2, size.height)))
    }
}
