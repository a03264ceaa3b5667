/*
 * Lays out the color detail screen inside the given ConstraintLayoutScope: a close-button bar
 * pinned to the top, a themed header, and then, depending on loadState, a loading indicator, a
 * failure message, or nothing. The scope is reset and new refs are created on every composition,
 * and the header receives headerTop so the loading and error blocks can be linked below it. When
 * showLoadButton.value is true, the function returns right after the header, so no load-state
 * content is drawn.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.colordata.PaintItem
import app.device.ScreenInfo
import app.loadstate.LoadState
import app.resources.strings.Res
import app.resources.strings.ic_close
import app.resources.strings.load_failed
import app.resources.strings.load_failed_hint
import app.resources.strings.retry
import app.ui.layout.AppSpacing
import app.ui.layout.sdp
import app.ui.modifier.insetPadding
import app.ui.theme.AppTheme
import app.ui.theme.AppTypography
import compose.ui.LabelButton
import compose.ui.SelectionState
import compose.ui.ShadowIconButton
import org.jetbrains.compose.resources.stringResource

@Composable
fun LoadStateContent(
    playIntro: MutableState<Unit>,
    autoRestore: ConstraintLayoutScope,
    onClose: () -> Unit,
    showLoadButton: SelectionState,
    loadState: LoadState,
    topPadding: MutableFloatState,
    onCancel: () -> Unit,
    colorItem: PaintItem,
    animateDigit: Animatable<Float, AnimationVector1D>,
    animateCard: Animatable<Float, AnimationVector1D>,
    borderProgress: AnimatedVisibilityScope,
    ctaOccupied: State<Float?>,
    onRetry: () -> Unit,
) {
    // Reading the tracker on each recomposition lets the layout know its content changed.
    playIntro.value = Unit

    // Clears the scope's reference state so that createRefs below yields a fresh set on each
    // recomposition instead of adding to refs left from earlier passes.
    autoRestore.reset()
    with(autoRestore) {
        // Four refs are destructured here: headerTop for the header, bannerSlot for the loading
        // indicator, footnoteBottom for the error column and floatingTipPos for the close bar.
        val (
            headerTop, bannerSlot, footnoteBottom, floatingTipPos
        ) = createRefs()

        // Vertical offset of the header content, larger on big screens.
        val headerOffset = remember { 65.sdp / 2 + if (ScreenInfo.isLargeScreen) 90.sdp else 50.sdp }

        // The bar is 70.sdp tall and spans the full width. Its vertical shift comes from
        // topPadding in the graphics layer, so the shift moves it only when drawn and leaves its
        // constraint position unchanged.
        Box(
            modifier = Modifier
                .constrainAs(floatingTipPos) { top.linkTo(parent.top) }
                .fillMaxWidth()
                .insetPadding()
                .height(70.sdp)
                .graphicsLayer { translationY = topPadding.floatValue }
        ) {
            // Tapping the close icon calls onCancel.
            ShadowIconButton(
                onClick = onCancel,
                size = 48.sdp,
                iconSize = 24.sdp,
                icon = Res.drawable.ic_close,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = AppSpacing.edgePadding()),
            )
        }

        AppTheme {
            // The header is wrapped in AppTheme, so it takes the app theme's styling.
            ColorDetailHeader(
                colorItem,
                autoRestore,
                headerTop,
                animateDigit,
                animateCard,
                borderProgress,
                ctaOccupied,
                headerOffset,
            )
        }

        // This early return happens after the close bar and header are emitted, so it suppresses
        // only the loading and error content.
        if (showLoadButton.value) {
            return
        }

        // Any state other than Loading, Error or ErrorRetry falls to the else branch and adds
        // nothing below the header.
        when (loadState) {
            LoadState.Loading -> {
                LoadingIndicator(
                    modifier = Modifier.constrainAs(bannerSlot) {
                        // The indicator and the error column both hang from headerTop's bottom, so
                        // their vertical position follows the header.
                        top.linkTo(headerTop.bottom)
                        centerHorizontallyTo(parent)
                    }
                )
            }

            // Both error states share the same two-line message. They differ only in the retry
            // button added below.
            LoadState.Error, LoadState.ErrorRetry -> {
                Column(
                    modifier = Modifier.constrainAs(footnoteBottom) {
                        top.linkTo(headerTop.bottom)
                        centerHorizontallyTo(parent)
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(resource = Res.string.load_failed),
                        style = AppTypography.titleMedium.copy(color = Color(0xFF666666)),
                    )

                    Text(
                        text = stringResource(resource = Res.string.load_failed_hint),
                        modifier = Modifier.padding(top = 25.sdp),
                        style = AppTypography.bodyLarge.copy(color = Color(0xFF9F9F9F)),
                    )

                    // Only ErrorRetry offers the retry action. Plain Error shows the message
                    // without any way to retry from here.
                    if (loadState == LoadState.ErrorRetry) {

                        // The button is a fixed 165 by 40 sdp, placed 20.sdp below the hint text,
                        // and calls onRetry when tapped.
                        LabelButton(
                            label = Res.string.retry,
                            onClick = { onRetry() },
                            modifier = Modifier
                                .padding(top = 20.sdp)
                                .size(
                                    width = 165.sdp,
                                    height = 40.sdp
                                ),
                        )
                    }
                }
            }

            else -> Unit
        }
    }
}
