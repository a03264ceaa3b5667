/*
 * Draws a press highlight over a node's content. When attached, it watches the interaction source:
 * each press launches a fade-in of the shared alpha animation, and each release or cancel launches
 * a fade-out. The draw pass paints the color, scaled by that alpha, over the content. The fade-out
 * first waits on the job stored in activeInteraction, so the alpha reaches full before it falls.
 */
package indication.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.node.DrawModifierNode

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RippleNode(private val interactionSource: InteractionSource, private val color: Color) :
    Modifier.Node(),
    DrawModifierNode {

    private var pendingInteraction: Job? = null
    internal var activeInteraction: Job? = null

    internal val alpha = Animatable(0f)

    override fun onAttach() {
        coroutineScope.launch {
            interactionSource.interactions
                .collectLatest { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> {
                            activeInteraction = coroutineScope.launch { runRippleFade() }
                        }

                        is PressInteraction.Release,
                        is PressInteraction.Cancel,
                        -> {
                            pendingInteraction = coroutineScope.launch { runRippleFadeOut() }
                        }
                    }
                }
        }
    }

    override fun ContentDrawScope.draw() {
        val colorValue = color
        val alphaValue = alpha.value
        // Multiplies rather than replaces, so a color at 0.5 alpha with the animation at 0.4 draws
        // at 0.2, and the tint never goes past the color's own alpha.
        val tinted = colorValue.copy(alpha = alphaValue * colorValue.alpha)
        // Content draws before the tint, so the tint sits on top of it.
        drawContent()
        clipRect {
            drawRect(
                color = tinted,
            )
        }
    }
}
