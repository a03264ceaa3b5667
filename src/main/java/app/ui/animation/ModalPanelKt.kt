/*
 * Shows caller content as a panel over a full-screen backdrop, with the panel's alignment and its
 * enter and exit animations chosen from properties.direction. A remembered shouldDisplay flag is
 * the single switch for the panel: the visible parameter reaches it through syncVisibility, and a
 * backdrop tap or a back press clears it through closeModal. Each change of that flag restarts
 * animateBackdrop, which is the only place onDismiss is handed on. ModalPanel wraps the content in
 * ContentSlot and passes everything else to AnimatedModalPanel unchanged.
 */
package app.ui.animation

import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.backhandler.BackHandler

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AnimatedModalPanel(
    visible: Boolean,
    onDismiss: () -> Unit,
    properties: SwipeSettings,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val isAnimating = remember { mutableStateOf(false) }
    // The starting value is the negation of properties.wrap, so the panel starts shown when wrap
    // is false. Because remember ignores later values, a change to wrap after first composition
    // has no effect here.
    val shouldDisplay = remember { mutableStateOf(!properties.wrap) }

    // Restarts whenever visible changes, cancelling the previous run, and passes both state
    // holders so syncVisibility can update them.
    LaunchedEffect(visible) {
        syncVisibility(visible, shouldDisplay, isAnimating)
    }

    // Remembered once so the backdrop tap and the back handler share one lambda. It only hides the
    // panel; onDismiss is not called from here.
    val closeModal: () -> Unit = remember {
        { shouldDisplay.value = false }
    }

    // Runs after every successful composition, so isAnimating is cleared whenever the panel is
    // hidden.
    SideEffect {
        if (!shouldDisplay.value) isAnimating.value = false
    }

    // SCALE and FADE centre the panel; any direction without its own branch places it at the
    // bottom.
    val alignment = when (properties.direction) {
        DialogTransitionType.SCALE, DialogTransitionType.FADE -> Alignment.Center
        DialogTransitionType.TOP -> Alignment.TopCenter
        DialogTransitionType.START -> Alignment.CenterStart
        DialogTransitionType.END -> Alignment.CenterEnd
        else -> Alignment.BottomCenter
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = alignment) {
        // The backdrop colour starts transparent and is animated by animateBackdrop.
        val backdrop = remember { Animatable(Color.Transparent) }

        // Keyed on shouldDisplay, so each show or hide restarts the backdrop animation along with
        // the dismiss callback it receives.
        LaunchedEffect(shouldDisplay.value) {
            animateBackdrop(properties, backdrop, shouldDisplay, onDismiss)
        }

        // Placed before the panel, so the panel draws on top and receives touches on its own area
        // first.
        Spacer(
            Modifier.fillMaxSize()
                .drawBehind { drawRect(backdrop.value) }
                .pointerInput(Unit) { detectTap(properties.mirrored, closeModal) }
        )

        // The caller's modifier comes first; status-bar padding is added only when clipped is
        // false, navigation-bar padding always.
        var panelModifier = modifier
        if (!properties.clipped) {
            panelModifier = panelModifier.statusBarsPadding()
        }
        panelModifier = panelModifier.navigationBarsPadding()

        AnimatedVisibility(
            visible = shouldDisplay.value,
            enter = when (properties.direction) {
                // SCALE grows from 20% of full size.
                DialogTransitionType.SCALE ->
                    scaleIn(tween(durationMillis = properties.durationMillis), initialScale = 0.2f)
                DialogTransitionType.FADE ->
                    androidx.compose.animation.fadeIn(tween(durationMillis = properties.durationMillis))
                // TOP starts a third of its height above its resting place: a 900 px panel starts
                // at -300 px.
                DialogTransitionType.TOP ->
                    slideInVertically(
                        animationSpec = tween(durationMillis = properties.durationMillis),
                        initialOffsetY = { fullHeight -> -fullHeight / 3 }
                    )
                // START enters from half its width to the left, END from a full width to the
                // right, and the default from a full height below.
                DialogTransitionType.START ->
                    slideInHorizontally(
                        animationSpec = tween(durationMillis = properties.durationMillis),
                        initialOffsetX = { fullWidth -> -fullWidth / 2 }
                    )
                DialogTransitionType.END ->
                    slideInHorizontally(
                        animationSpec = tween(durationMillis = properties.durationMillis),
                        initialOffsetX = { fullWidth -> fullWidth }
                    )

                else ->
                    slideInVertically(
                        animationSpec = tween(durationMillis = properties.durationMillis),
                        initialOffsetY = { fullHeight -> fullHeight }
                    )
            },
            exit = when (properties.direction) {
                // Every exit except the default fades while moving; SCALE shrinks to 20%. All
                // enter and exit tweens share properties.durationMillis.
                DialogTransitionType.SCALE ->
                    androidx.compose.animation.fadeOut(tween(durationMillis = properties.durationMillis)) +
                        scaleOut(tween(durationMillis = properties.durationMillis), targetScale = 0.2f)
                DialogTransitionType.FADE ->
                    androidx.compose.animation.fadeOut(tween(durationMillis = properties.durationMillis))
                // TOP leaves upward by only a sixth of its height, so a 900 px panel ends at -150
                // px.
                DialogTransitionType.TOP ->
                    androidx.compose.animation.fadeOut(tween(durationMillis = properties.durationMillis)) +
                        slideOutVertically(
                            animationSpec = tween(durationMillis = properties.durationMillis),
                            targetOffsetY = { fullHeight -> -fullHeight / 6 }
                        )
                DialogTransitionType.START ->
                    androidx.compose.animation.fadeOut(tween(durationMillis = properties.durationMillis)) +
                        slideOutHorizontally(
                            animationSpec = tween(durationMillis = properties.durationMillis),
                            targetOffsetX = { fullWidth -> -fullWidth / 2 }
                        )
                DialogTransitionType.END ->
                    androidx.compose.animation.fadeOut(tween(durationMillis = properties.durationMillis)) +
                        slideOutHorizontally(
                            animationSpec = tween(durationMillis = properties.durationMillis),
                            targetOffsetX = { fullWidth -> fullWidth }
                        )
                else ->
                    slideOutVertically(
                        animationSpec = tween(durationMillis = properties.durationMillis),
                        targetOffsetY = { fullHeight -> fullHeight }
                    )
            }
        ) {
            // The inset padding sits inside the animated area, so it moves with the panel.
            Box(modifier = panelModifier) {
                content()
            }
        }

        // Back is intercepted only when properties.reverse is true; it then hides the panel just
        // like a backdrop tap.
        BackHandler(enabled = properties.reverse, onBack = closeModal)
    }
}

@Composable
fun ModalPanel(
    modifier: Modifier,
    visible: Boolean,
    properties: SwipeSettings,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // Same parameters in another order, with modifier required; only the content is wrapped in
    // ContentSlot.
    AnimatedModalPanel(
        visible = visible,
        onDismiss = onDismiss,
        properties = properties,
        modifier = modifier,
        content = { ContentSlot(content) }
    )
}
