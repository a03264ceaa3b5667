/*
 * Draws a caption whose opacity falls as a progress fraction rises, and while it is hidden runs a
 * fade effect driven by a hint view model. The caption's alpha is computed from the fraction, and
 * one Animatable, seeded from the visible flag, is passed both to FadeEffects and to the
 * graphics-layer block, so both share the same animation instance.
 */
package app.category.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.iLIIIIilI1ilI
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseViewModel
import app.ui.dimens.scaledDp
import effects.FadeEffects
import labels.LabelSemantics
import modifiers.styled
import org.jetbrains.compose.resources.stringResource
import progress.ProgressState
import app.resources.strings.Res
import app.resources.strings.hint_label
import store.ModelStore
import app.ui.theme.AppTypography
import uistate.HintUiState
import viewmodel.HintViewModel

/**
 * Shows a label that fades out as the progress in [state] grows.
 */
@Composable
fun CalendarMonth(
    state: ProgressState,
    visible: Boolean
) {
    val slowRemainingFractionBeyondFastWindow = state.fraction.floatValue
    // Clamped so out-of-range fractions still give a valid alpha: a fraction of 0.3 gives 0.7, and
    // 1.2 gives -0.2, which becomes 0.
    val labelAlpha = (1f - slowRemainingFractionBeyondFastWindow).coerceIn(0f, 1f)
    // Remembered without keys, so later changes to visible do not reset it; it starts fully shown
    // (1) or fully hidden (0) from the first composition only.
    val animatable = remember { Animatable(if (visible) 1f else 0f) }
    if (!visible) {
        // ServiceFactory code 2 builds a HintViewModel, which is what the cast on the next line
        // expects.
        val factory = remember { ServiceFactory(2) }
        val viewModel: BaseViewModel = ModelStore.getOrCreate(HintViewModel::class, factory) as HintViewModel
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val signal = (uiState.value as HintUiState).signal
        // The effect restarts whenever signal changes, and its body is a FadeEffects object
        // rebuilt only when uiState, animatable or viewModel change.
        LaunchedEffect(
            signal,
            remember(uiState, animatable, viewModel) { FadeEffects(animatable, viewModel, uiState, null, 28) }
        )
    }
    // Below this small threshold the Text is left out of composition entirely rather than drawn
    // almost invisible.
    if (labelAlpha > 0.01) {
        Box {
            Text(
                text = stringResource(Res.string.hint_label),
                modifier = Modifier
                    .semantics(mergeDescendants = false, properties = remember { LabelSemantics(28) })
                    .styled()
                    .padding(start = scaledDp(12), top = scaledDp(0))
                    .graphicsLayer(remember(labelAlpha, animatable) { iLIIIIilI1ilI(labelAlpha, animatable) }),
                style = AppTypography.caption
            )
        }
    }
}
