/*
 * Shows the color detail screen for one PaintItem and closes it when the holder's isMenuActive
 * flag turns false. ColorDetailDialog watches that flag and renders ColorDetailContent only while
 * the dialog is still open. ColorDetailContent works out a width-fit scale and creates the
 * animation state it hands to ColorDetailBody. On dismissal the content is hidden first and
 * onDismiss is called after, so the remembered animation state leaves composition with it.
 */
package app.colordetail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.colordata.PaintItem
import pelnoRia.CoroutineDispatcherHolder
import app.ui.dimens.AppDimens
import app.ui.layout.ScreenContainer
import app.ui.screen.ScreenSize
import app.ui.spacing.AppDimens2
import app.ui.theme.AppTheme
import compose.ui.SelectionState
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

@Composable
fun ColorDetailDialog(
    colorDetail: PaintItem,
    state: CoroutineDispatcherHolder,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onAnimatedFinished: () -> Unit,
    onDismiss: () -> Unit
) {
    LaunchedEffect(Unit) {
    }

    // Starts true and is only ever set to false here, so once dismissed the content stays hidden
    // while this composable remains in composition.
    val isOpened = remember { mutableStateOf(true) }
    val selectionState = remember { SelectionState() }

    // Keyed on state, so passing a different holder cancels this collector and starts one on the
    // new holder. drop(1) skips the value read when collection starts, and snapshotFlow emits only
    // on change, so the filter passes only a later change to false, meaning the menu closed.
    LaunchedEffect(state) {
        snapshotFlow { state.isMenuActive }
            .drop(1)
            .filter { !it }
            .collect {
                // The content is hidden before the caller is notified.
                isOpened.value = false
                onDismiss()
            }
    }

    if (isOpened.value) {
        ColorDetailContent(
            colorDetail = colorDetail, state = state,
            selectionState = selectionState, onBackClick = onBackClick,
            onRetryClick = onRetryClick,
            onAnimatedFinished = onAnimatedFinished
        )
    }
}

@Composable
private fun ColorDetailContent(
    colorDetail: PaintItem,
    state: CoroutineDispatcherHolder,
    selectionState: SelectionState,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onAnimatedFinished: () -> Unit
) {
    val density = LocalDensity.current
    // Worked example: at density 3 with 16dp padding (48px) on a 1080px-wide screen, widthScale =
    // (1080 - 96) / 675, about 1.46.
    val horizontalPaddingPx = with(density) { AppDimens2.horizontalPadding.toPx() }
    // Scale that fits the 225dp image into the screen width minus the horizontal padding on both sides.
    val widthScale = (ScreenSize.widthPx - horizontalPaddingPx * 2) /
        with(density) { AppDimens.dp(225).toPx() }

    // This state is remembered here rather than inside ColorDetailBody, so it survives
    // recompositions of the body and resets only when this content leaves composition.
    val selectedImage = remember { mutableStateOf(AppTheme.AppColors.pinkLight) }
    val maxImageScale = remember { mutableFloatStateOf(1f) }
    val scaleAnimatable = remember { Animatable(1f) }
    val alphaAnimatable = remember { Animatable(1f) }
    val lottieShown = remember { mutableStateOf(false) }
    // The radius moves linearly to 0dp over 500ms once lottieShown becomes true, and back to
    // AppDimens2.cornerRadius if it turns false.
    val cornerRadius = animateDpAsState(
        targetValue = if (lottieShown.value) 0.dp else AppDimens2.cornerRadius,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing)
    )

    ScreenContainer {
        ColorDetailBody(
            colorDetail = colorDetail,
            selectionState = selectionState,
            scaleAnimatable = scaleAnimatable,
            widthScale = widthScale,
            onAnimatedFinished = onAnimatedFinished,
            alphaAnimatable = alphaAnimatable,
            lottieShown = lottieShown,
            selectedImage = selectedImage,
            maxImageScale = maxImageScale,
            state = state,
            onBackClick = onBackClick,
            cornerRadius = cornerRadius,
            onRetryClick = onRetryClick
        )
    }
}
