/*
 * Builds a paint item's continue dialog in two stages, chosen by constructor. The mode-1 object
 * opens an animated visibility scope and hands it, with the dialog state, to SharedDialogLambda.
 * The mode-0 object draws the card itself inside a shared transition. The card stacks a paint
 * canvas, an animated image and a full-size click layer in one Box. In mode 0 the three State
 * holders are read inside that Box, so a change to any of them recomposes the card.
 */
package app.ads.actions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.IlLL11iiiIlLL
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.i1iL1ILlll1lL_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Ill1L1lILi1
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.colorcache.ListenerProxy
import app.colorcache.PaintCanvas
import app.colordata.PaintItem
import app.compose.clickable.ClickableModifiers
import app.compose.transition.SharedContentHelper
import app.paintstyle.PaintStyles
import app.ui.theme.AppColors
import app.render.ShowFragmentTag
import app.rendermode.RenderConfig
import TelvoTec.RenderMode
import app.scopes.WithAnimatedVisibilityScope

/**
 * Mode 0 draws the continue dialog card inside an animated visibility scope,
 * mode 1 opens the animated visibility scope for the dialog.
 */
class SharedTransitionLambda private constructor(
    val mode: Int,
    val captured: Any,
    val request: PaintItem,
    val viewModel: DeepLinkRouter,
    val transitionState: ListenerProxy,
    val renderState: State<ShowFragmentTag?>,
    val visibleState: State<Boolean>,
    val renderModeState: State<RenderConfig>,
) {
    /**
     * In mode 0, captured holds the SharedTransitionScope, and invoke must receive an
     * AnimatedVisibilityScope or the cast below throws.
     */
    constructor(
        scope: SharedTransitionScope,
        request: PaintItem,
        viewModel: DeepLinkRouter,
        transitionState: ListenerProxy,
        renderState: State<ShowFragmentTag?>,
        visibleState: State<Boolean>,
        renderModeState: State<RenderConfig>,
    ) : this(0, scope, request, viewModel, transitionState, renderState, visibleState, renderModeState)

    /**
     * In mode 1, captured holds the dialog state, and invoke must receive a SharedTransitionScope.
     */
    constructor(
        request: PaintItem,
        viewModel: DeepLinkRouter,
        transitionState: ListenerProxy,
        renderState: State<ShowFragmentTag?>,
        visibleState: State<Boolean>,
        renderModeState: State<RenderConfig>,
        dialogState: MutableState<*>,
    ) : this(1, dialogState, request, viewModel, transitionState, renderState, visibleState, renderModeState)

    @Composable
    operator fun invoke(scope: Any) {
        // The primary constructor is private, so only 0 or 1 can reach here, and the else branch
        // serves mode 1.
        when (mode) {
            0 -> {
                val sharedTransitionScope = captured as SharedTransitionScope
                val animatedVisibilityScope = scope as AnimatedVisibilityScope
                // The key joins the source id with a fixed suffix, so source id "42" gives
                // "42continueDialog". Items with equal source ids get the same key.
                val sharedContentState =
                    SharedContentHelper.rememberSharedContentState(
                        sharedTransitionScope,
                        request.source.id + "continueDialog"
                    )
                // This color is read once and used for both the card background and the canvas, so
                // the two surfaces match.
                val backgroundColor = AppColors.cardBackground

                // The shadow and the background use the same 12 dp rounded shape, so the shadow
                // outline follows the card's corners.
                Box(
                    modifier = SharedTransitionScope.iLlll1lIIL(
                        sharedTransitionScope,
                        Modifier,
                        sharedContentState,
                        animatedVisibilityScope,
                        i1iL1ILlll1lL_2(2)
                    )
                        .shadow(
                            elevation = 8.dp,
                            shape = RoundedCornerShape(12.dp),
                            ambientColor = Color(0xFF000000),
                            spotColor = Color(0x1A000000),
                        )
                        .background(
                            color = backgroundColor,
                            shape = RoundedCornerShape(12.dp),
                        )
                        .Ill1L1lILi1(300.dp),
                    contentAlignment = Alignment.i1lLLiILI
                ) {
                    val fillModifier = Modifier.fillMaxSize()
                    // Reading the value here means a change to renderState recomposes this Box
                    // content.
                    val renderTag = renderState.value
                    val paintController = viewModel.paintController
                    val canvasState = viewModel.canvasState
                    val style = PaintStyles.defaultStyle()
                    // The canvas is declared first, so in Box order it lies beneath the image and
                    // the click layer declared after it.
                    PaintCanvas(
                        transitionState,
                        renderTag,
                        backgroundColor,
                        style,
                        true,
                        paintController,
                        canvasState,
                        fillModifier
                    )
                    // The image appears while visibleState is true. Because exit is None, it
                    // vanishes at once when the state turns false.
                    AnimatedVisibility(
                        visible = visibleState.value,
                        modifier = fillModifier,
                        // ------ XOA HOAN TOAN animation (chi dung khi Release) ------
                        enter = if (renderModeState.value.mode == RenderMode.ReleaseRenderView) {
                            EnterTransition.None
                        } else {
                            // Outside release render mode, the enter transition runs over a 500 ms
                            // tween.
                            IlLL11iiiIlLL(tween(500))
                        },
                        exit = ExitTransition.None
                    ) {
                        // The content receiver is passed on as the scope argument, and mode 0
                        // draws the request at full size.
                        AnimatedVisibilityLambda(0, request)(this)
                    }
                    // The action is keyed on viewModel, so recompositions reuse one click action,
                    // which is replaced only when the router changes.
                    val onClick = remember(viewModel) { DialogClickAction(viewModel, 0) }
                    // This full-size Spacer is declared last, so it lies on top of the canvas and
                    // image and takes taps anywhere on the card.
                    Spacer(
                        modifier = ClickableModifiers.noRippleClickable(15, 0L, fillModifier, onClick, false)
                    )
                }
            }
            else -> {
                // Mode 1 passes the dialog state through to SharedDialogLambda without a typed
                // cast of its contents.
                val dialogState = captured as MutableState<*>
                val sharedTransitionScope = scope as SharedTransitionScope
                // The receiver of this block becomes the scope argument of SharedDialogLambda.
                WithAnimatedVisibilityScope {
                    SharedDialogLambda(
                        sharedTransitionScope,
                        request,
                        viewModel,
                        transitionState,
                        renderState,
                        visibleState,
                        renderModeState,
                        dialogState
                    )(this)
                }
            }
        }
    }
}
