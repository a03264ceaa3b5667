/*
 * Renders the detail screen as a composable that runs inside an AnimatedVisibilityScope, with
 * every piece of state and every animatable handed in through the constructor. When invoked, it
 * starts a coroutine tied to the visibility transition. It then lays out a header, a 300 dp card
 * and a footer through a custom measure policy. The card stacks a shadowed background, a
 * shared-element image preview with a color image over it, a hover-driven overlay, a full-size
 * click target and an optional debug panel. The header, the card background and the footer take
 * their layer transforms from progressAnimatable, while the color image and the debug panel are
 * given alphaAnimatable.
 */
package SyroRel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.colordata.PaintItem
import controls.DetailFooter
import controls.DetailHeader
import defaults.RenderDefaults
import app.colordetail.ComposeCoroutineLambda
import effects.LayerTransform
import gestures.ClickableModifiers
import gestures.ExitTransitions
import gestures.TouchBlocker
import handlers.HolderAction
import compose.ui.ColorImage
import keys.SharedKeys
import model.core.MathRounder
import app.ui.compose.ComposeContentLambda
import app.ui.compose.DebugPanelContent
import preview.ImagePreview
import app.colorcache.ListenerProxy
import app.coloring.state.ColoringState
import settings.DisplayOptions
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import app.ui.theme.AppColors
import toggles.StateAction
import app.compose.transition.SharedContentHelper
import units.dpToPx

/**
 * 动画可见性作用域中的内容：卡片、共享图片预览和覆盖层
 * */
class AnimatedVisibilityContent(
    val expandedState: MutableState<Boolean>,
    val progressAnimatable: Animatable<Float, AnimationVector1D>,
    val pressedState: MutableState<Boolean>,
    val interactionSource: CoroutineScope2,
    val alphaAnimatable: Animatable<Float, AnimationVector1D>,
    val enterSpec: PaintItem,
    val boundsScope: AdHolder,
    val hoverState: MutableState<Boolean>,
    val onDismiss: MutableState<Boolean>,
    val onExpand: MutableState<Boolean>,
    val sharedTransitionScope: SharedTransitionScope,
    val contentHolder: ListenerProxy,
    val selectedState: State<ColoringState>,
    val detailState: MutableState<DisplayOptions>,
    val dismissState: MutableState<Boolean>,
    val offsetState: MutableState<Boolean>,
    val sizeState: MutableState<Boolean>
) : @Composable AnimatedVisibilityScope.() -> Unit {

    /**
     * Implements the function type so an instance can be passed directly as AnimatedVisibility
     * content; scope is the receiver the visibility transition supplies, read here for its
     * transition state and passed on to sharedElement.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Only scope.transition.currentState is a key, so the coroutine restarts each time the
        // transition's current state changes; a new block remembered after expandedState, scope or
        // progressAnimatable change is not launched until that happens.
        LaunchedEffect(
            scope.transition.currentState,
            remember(expandedState, scope, progressAnimatable) {
                // The remembered object is the effect's suspend block, kept as one instance across
                // recompositions while its three inputs stay the same objects.
                ComposeCoroutineLambda(expandedState, scope, progressAnimatable, null, 18)
            }
        )

        val density = LocalDensity.current
        // Read through LocalDensity so the pixel value follows density changes; it is the only
        // input to the measure policy below.
        val offsetPx = MathRounder.round(dpToPx(36.dp, density))
        val fillModifier = Modifier.fillMaxSize()
        val backgroundColor = AppColors.background
        // Reading the value here makes pressedState changes recompose this function and re-key the
        // pointer input.
        val pressed = pressedState.value
        // The solid background is drawn first and the translucent gradient over it; pointerInput
        // is keyed on pressed, so its handler is cancelled and restarted with a new TouchBlocker
        // each time pressed flips.
        val rootModifier = fillModifier
            .background(backgroundColor)
            .background(Brush.linearGradient(listOf(Color(0x4DE98FFF), Color(0x00F3A6FF))))
            .pointerInput(pressed, TouchBlocker(pressed))
        // Remembered on offsetPx so the policy object is rebuilt only when the pixel value
        // changes, for example after a density change.
        val measurePolicy = remember(offsetPx) { ChildMeasurePolicy(offsetPx) }

        // The three top-level calls below (header, card Box, footer) emit their children in that
        // order, which is the order the measure policy receives them.
        Layout(
            content = {
                DetailHeader(
                    Modifier.graphicsLayer(remember(progressAnimatable) { LayerTransform(progressAnimatable, 5) }),
                    remember(interactionSource, expandedState, alphaAnimatable, progressAnimatable, enterSpec) {
                        // A new click action is created only when one of the five keyed objects
                        // changes; the two StateAction handlers that follow have no keys, so they
                        // are created once for this call site and keep the onDismiss and onExpand
                        // state objects from first composition.
                        CardClickAction(
                            interactionSource, pressedState, expandedState, hoverState,
                            alphaAnimatable, progressAnimatable, enterSpec, 2
                        )
                    },
                    remember { StateAction(onDismiss, 19) },
                    remember { StateAction(onExpand, 20) }
                )

                Box {
                    // 卡片阴影和背景
                    Box(Modifier.graphicsLayer(remember(progressAnimatable) { LayerTransform(progressAnimatable, 6) })) {
                        // Composed first inside the outer Box, so the content Box that follows
                        // sits on top of this shadowed 300 dp square; only this layer gets the
                        // LayerTransform built with 6, and the content box has no such transform.
                        Spacer(
                            modifier = Modifier
                                .shadow(
                                    elevation = 4.dp,
                                    shape = RoundedCornerShape(12.dp),
                                    ambientColor = Color(0xFFD558FF),
                                    spotColor = Color(0x1AD558FF)
                                )
                                .background(backgroundColor, RoundedCornerShape(12.dp))
                                .size(300.dp)
                        )
                    }
                    // Same 300 dp size as the shadow card, so the two squares line up in the outer
                    // Box.
                    Box(modifier = Modifier.size(300.dp)) {
                        // Padding is applied before fillMaxSize and clip, so the content fills 300
                        // - 2 × 10 = 280 dp and is clipped with 5 dp corners inside the 12 dp card
                        // corners.
                        Box(
                            modifier = Modifier
                                .padding(10.dp)
                                .then(fillModifier)
                                .clip(RoundedCornerShape(5.dp))
                        ) {
                            // State is keyed by SharedKeys.detailImage; an element with the same
                            // key elsewhere in sharedTransitionScope is what this image is matched
                            // against during the transition.
                            val contentState = SharedContentHelper.rememberContentState(
                                sharedTransitionScope,
                                SharedKeys.detailImage
                            )
                            Box(
                                modifier = with(sharedTransitionScope) {
                                    // sharedElement is only reachable inside
                                    // SharedTransitionScope, hence the with block; passing scope
                                    // ties the shared bounds animation to this visibility
                                    // transition.
                                    fillModifier.sharedElement(contentState, scope)
                                }
                            ) {
                                // Composed first, so ColorImage below paints over it; both fill
                                // the shared-element Box.
                                ImagePreview(
                                    contentHolder,
                                    selectedState.value,
                                    backgroundColor,
                                    RenderDefaults.defaultConfig(),
                                    true,
                                    boundsScope.cacheEntry,
                                    boundsScope.buttonActions,
                                    fillModifier
                                )
                                // Its layer is driven by alphaAnimatable rather than
                                // progressAnimatable.
                                ColorImage(
                                    enterSpec,
                                    fillModifier.graphicsLayer(remember(alphaAnimatable) { LayerTransform(alphaAnimatable, 7) })
                                )
                            }

                            // Shown while hoverState is true; it is composed before the click
                            // Spacer, so the Spacer sits above it for both drawing and hit
                            // testing.
                            AnimatedVisibility(
                                visible = hoverState.value,
                                modifier = Modifier.align(Alignment.IIILLlIi1IilI).padding(5.dp),
                                enter = fadeIn(),
                                exit = ExitTransitions.defaultExit(7),
                                content = ComposeContentLambda(detailState, 1)
                            )

                            // Covers the whole clipped area; 15, 0L and false are passed unchanged
                            // to clickableArea, and the HolderAction is remembered per
                            // boundsScope.
                            Spacer(
                                modifier = ClickableModifiers.clickableArea(
                                    15,
                                    0L,
                                    fillModifier,
                                    remember(boundsScope) { HolderAction(boundsScope, 18) },
                                    false
                                )
                            )

                            // Because this check sits outside AnimatedVisibility, turning
                            // showOverlay off removes the panel at once with no exit animation,
                            // whereas hover changes while it is on fade it out.
                            if (detailState.value.showOverlay) {
                                // Composed last in the Box, so it draws above the click Spacer and
                                // receives pointer events before it.
                                AnimatedVisibility(
                                    visible = hoverState.value,
                                    modifier = Modifier.align(Alignment.ILill1111LIIi),
                                    enter = fadeIn(),
                                    exit = ExitTransitions.defaultExit(7),
                                    content = DebugPanelContent(alphaAnimatable, enterSpec, dismissState, 4)
                                )
                            }
                        }
                    }
                }

                DetailFooter(
                    Modifier.graphicsLayer(remember(progressAnimatable) { LayerTransform(progressAnimatable, 3) }),
                    remember(boundsScope) { FooterAction(boundsScope, offsetState, sizeState, 0) },
                    remember(boundsScope) { FooterAction(boundsScope, offsetState, sizeState, 1) }
                )
            },
            modifier = rootModifier,
            measurePolicy = measurePolicy
        )
    }
}
