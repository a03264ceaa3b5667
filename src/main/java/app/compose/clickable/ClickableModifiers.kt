package app.compose.clickable

import app.colordetail.ActionComposableLambda
import app.colordetail.TaggedAction
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.NoInspectorInfo
import compose.ui.AlphaAnimatedModifier
import errors.IllegalBranchException
import indication.ripple.RippleDefaults
import indication.ripple.RippleNodeFactory
import interaction.PressInteractionSource

/**
 * The default delay is 500 ms.
 */
fun Modifier.clickableWithDelay(
    durationMillis: Long = 500L,
    onClick: () -> Unit,
    enabled: Boolean = true
): Modifier = composed(
    inspectorInfo = NoInspectorInfo,
    factory = AlphaAnimatedModifier(durationMillis, onClick, enabled)
)

fun Modifier.clickableWithIndication(
    durationMillis: Long,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = NoInspectorInfo,
    factory = ClickableComposedFactory(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        durationMillis = durationMillis,
        onClick = onClick
    )
)

fun Modifier.noIndicationModifier(): Modifier = composed(
    inspectorInfo = NoInspectorInfo,
    factory = PressInteractionSource(4)
)

/**
 * With a null source and null indication, the factory remembers its own interaction source.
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

fun Modifier.clickableColor(
    color: Long,
    onClick: () -> Unit
): Modifier = clickableWithIndication(
    durationMillis = 500L,
    enabled = true,
    interactionSource = null,
    indication = RippleNodeFactory(color),
    onClick = onClick
)

fun Modifier.clickableDefaultIndication(
    onClick: () -> Unit
): Modifier = clickableWithIndication(
    durationMillis = 500L,
    enabled = true,
    interactionSource = null,
    indication = RippleDefaults.Default,
    onClick = onClick
)

fun Modifier.clickableByType(
    onClick: () -> Unit
): Modifier {
    // clickType is fixed, so only the branch matching Fast's ordinal is taken. Ordinals above 4
    // throw.
    val clickType = ClickType.Fast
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
        3 -> composed(
            inspectorInfo = NoInspectorInfo,
            factory = ActionComposableLambda(2, onClick)
        )
        4 -> clickableDefaultIndication(
            onClick = onClick
        )
        else -> throw IllegalBranchException(0)
    }
    // Keyed on Unit, so this pointer handler is not restarted on recomposition and keeps the
    // onClick captured when it first ran.
    return clickableModifier.pointerInput(
        Unit,
        TaggedAction(1, onClick)
    )
}
