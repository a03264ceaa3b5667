/*
 * Offers click modifiers that differ in debounce duration, indication and wiring. Most route
 * through clickableWithIndication, which wraps ClickableComposedFactory in composed so its
 * remembered source, state and click object live in the composition. clickableWithDelay hands off
 * to pressAlpha instead, and clickableByType picks a variant by a click type's ordinal.
 */
package app.compose.clickable

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.material3.ripple
import androidx.compose.ui.graphics.Color
import compose.ui.pressAlpha
import indication.ripple.RippleNodeFactory

/**
 * Delegates entirely to pressAlpha, passing the same three values in a different order; the
 * default duration is 500.
 */
fun Modifier.clickableWithDelay(
    durationMillis: Long = 500L,
    onClick: () -> Unit,
    enabled: Boolean = true
): Modifier = pressAlpha(durationMillis, enabled, onClick)

/**
 * composed defers building the factory until composition, and NoInspectorInfo gives the modifier
 * no inspector data; the int passed as 0 is unused by the factory.
 */
fun Modifier.clickableWithIndication(
    durationMillis: Long,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    onClick: () -> Unit
): Modifier = composed(inspectorInfo = NoInspectorInfo) {
    ClickableComposedFactory(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        durationMillis = durationMillis,
        onClick = onClick
    ).invoke(this, currentComposer, 0)
}

/** Takes the clicks that would fall through, without any indication. */
fun Modifier.noIndicationModifier(): Modifier = clickable(interactionSource = null, indication = null) {}

/**
 * With a null source and a null indication, the factory remembers its own source and clickable
 * draws no indication.
 */
fun Modifier.clickableDefault(
    durationMillis: Long = 500L,
    onClick: () -> Unit,
    enabled: Boolean = true
): Modifier = clickableWithIndication(
    durationMillis = durationMillis,
    enabled = enabled,
    interactionSource = null,
    indication = null,
    onClick = onClick
)

/**
 * The Long goes to Color(Long) as a packed color and is wrapped in a RippleNodeFactory; duration
 * and enabled are fixed at 500 and true.
 */
fun Modifier.clickableColor(
    color: Long,
    onClick: () -> Unit
): Modifier = clickableWithIndication(
    durationMillis = 500L,
    enabled = true,
    interactionSource = null,
    indication = RippleNodeFactory(Color(color)),
    onClick = onClick
)

/**
 * Uses the material3 ripple() with its default settings.
 */
fun Modifier.clickableDefaultIndication(
    onClick: () -> Unit
): Modifier = clickableWithIndication(
    durationMillis = 500L,
    enabled = true,
    interactionSource = null,
    indication = ripple(),
    onClick = onClick
)

fun Modifier.clickableByType(
    onClick: () -> Unit
): Modifier {
    // The type is fixed to Fast, so each call runs only the branch matching that constant's
    // ordinal.
    val clickType = ClickType.Fast
    // Branches are chosen by ordinal, so reordering ClickType's constants changes the modifier
    // each type gets; an ordinal above 4 throws NoWhenBranchMatchedException.
    val clickableModifier = when (clickType.ordinal) {
        0 -> clickable(
            onClick = onClick
        )
        1 -> clickableDefault(
            durationMillis = 500L,
            onClick = onClick,
            enabled = true
        )
        2 -> clickableWithDelay(
            durationMillis = 500L,
            onClick = onClick,
            enabled = true
        )
        // Same call as noIndicationModifier, but with the real onClick instead of an empty one.
        3 -> clickable(interactionSource = null, indication = null, onClick = onClick)
        4 -> clickableDefaultIndication(
            onClick = onClick
        )
        else -> throw NoWhenBranchMatchedException()
    }
    return clickableModifier
}
