/*
 * Two composed modifiers with per-call remembered state. animateAlpha fades a translucent color
 * overlay in behind the content over 800 ms, then calls resId once. pressAlpha dims the content
 * while it is pressed. It does this by collecting press events from an interaction source that it
 * also hands to clickableWithIndication.
 */
package compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import app.compose.clickable.clickableWithIndication

internal fun Modifier.animateAlpha(

    enabled: Boolean,

    resId: () -> Any?,

    color: Color,

): Modifier = composed {

    // When disabled, the receiver is returned as is and no animation state or effect is created.
    if (!enabled) {

        this

    } else {

        val alpha = remember { Animatable(0f) }



        // Keyed on Unit, so this runs once while the modifier stays in composition; resId runs
        // only after the fade reaches 1, and its result is dropped.
        LaunchedEffect(Unit) {

            alpha.animateTo(targetValue = 1f, animationSpec = tween(durationMillis = 800))

            resId()

        }



        // Overlay in the given color, faded in together with the animation
        val animationDrawBlock: DrawScope.() -> Unit = remember(alpha, color) {

            {

                // The overlay tops out at 20% opacity; for example, at alpha.value 0.5 the rect
                // draws at 0.1, and reading the value here redraws on each frame.
                drawRect(color = color, alpha = 0.2f * alpha.value)

            }

        }



        then(Modifier.drawBehind(animationDrawBlock))

    }

}



internal fun Modifier.pressAlpha(

    duration: Long,

    enabled: Boolean,

    pulseAnim: () -> Unit,

): Modifier = composed {

    val interactionSource = remember { MutableInteractionSource() }

    val alpha = remember { Animatable(initialValue = 1f) }



    // This collector only sees presses because the same interactionSource goes to
    // clickableWithIndication below; Press eases to 0.5, Release or Cancel back to 1.
    LaunchedEffect(interactionSource) {

        interactionSource.interactions.collect { interaction ->

            when (interaction) {

                is PressInteraction.Press -> alpha.animateTo(targetValue = 0.5f)

                is PressInteraction.Release, is PressInteraction.Cancel -> alpha.animateTo(targetValue = 1f)

            }

        }

    }



    val interactiveModifier = graphicsLayer { this.alpha = alpha.value }



    interactiveModifier.clickableWithIndication(

        duration,

        enabled,

        interactionSource,

        null,

        pulseAnim

    )

}
