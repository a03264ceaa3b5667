/*
 * Builds a clickable modifier directly against the Composer, the way a composed modifier factory
 * would. It uses the caller's interaction source or remembers a new one, and remembers a
 * long-valued state. It also remembers an AdViewContainer built from the duration, the callback
 * and that state, rebuilding it only when the duration or callback changes. The result is the
 * foundation clickable modifier with that object as its onClick.
 */
package app.compose.clickable

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier

/**
 * Holds the click settings and acts as the three-argument function a composed modifier calls with
 * the modifier, the Composer and an int that invoke never reads.
 */
class ClickableComposedFactory(
    private val interactionSource: MutableInteractionSource?,
    private val indication: Indication?,
    private val enabled: Boolean,
    private val durationMillis: Long,
    private val onClick: () -> Unit
) : kotlin.jvm.functions.Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        integer: Int
    ): Modifier {
        // This outer group is closed just before return; the inner group opened in either branch
        // below is closed by the shared endReplaceableGroup after the if.
        composer.startReplaceableGroup(1852576027)
        val instance: MutableInteractionSource?
        if (interactionSource == null) {
            // Each branch opens a group with its own key, so switching between a null and a
            // supplied source does not reuse the other branch's slot.
            composer.startReplaceableGroup(-237275488)
            var rememberedSource = composer.rememberedValue()
            // Composer.Empty marks a slot never written, so the source is created on first
            // composition and reused on every recomposition after that.
            if (rememberedSource === Composer.Empty) {
                rememberedSource = MutableInteractionSource()
                composer.updateRememberedValue(rememberedSource)
            }
            instance = rememberedSource as MutableInteractionSource?
        } else {
            composer.startReplaceableGroup(-2085864681)
            instance = interactionSource
        }
        composer.endReplaceableGroup()
        var rememberedState = composer.rememberedValue()
        if (rememberedState === Composer.Empty) {
            // This state is remembered without keys, so the same instance survives recompositions
            // and is handed to every rebuilt click object.
            rememberedState = mutableLongStateOf(0L)
            composer.updateRememberedValue(rememberedState)
        }
        val mutableState = rememberedState as MutableLongState
        // Both changed calls run before the if, so each records its slot on every pass; inlined in
        // the condition, short-circuiting would skip changed(onClick) whenever the duration
        // changed.
        val changedDuration = composer.changed(durationMillis)
        val changedClick = composer.changed(onClick)
        // The click action is recreated whenever the duration or the callback changes
        var instance2 = composer.rememberedValue()
        if (changedDuration || changedClick || instance2 === Composer.Empty) {
            instance2 = AdViewContainer(durationMillis, onClick, mutableState)
            composer.updateRememberedValue(instance2)
        }
        // The remembered object is passed as onClick, so it must implement () -> Unit or this cast
        // throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val result = modifier.clickable(
            interactionSource = instance,
            indication = indication,
            enabled = enabled,
            onClick = instance2 as () -> Unit
        )
        composer.endReplaceableGroup()
        return result
    }
}
