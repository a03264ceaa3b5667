/*
 * Draws the guide overlays for a series of ColorMode steps. GuideOverlay picks one visual per
 * step, and TipsOverlay shows a single arrow card while its visible flag is true. Both run a 260
 * ms 0-to-1 progress animation, wait 3000 ms and then call onDismiss, so a step lasts about 3.26 s
 * unless the caller changes it sooner. Positioned visuals read their target bounds through
 * Rect-returning lambdas from the caller. ArrowTip and PulsingSpacer turn those bounds into
 * offsets during layout through the getTipLeftTopOrigin and getLeftTopOrigin helpers, while
 * FillingGuide covers the whole screen and forwards taps to onNextFilling.
 */
package app.colordetail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.IlLL11iiiIlLL
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.ui.theme.AppTheme
import app.compose.transition.SharedTransitionFlags
import compose.ui.ActionChip
import pelnoRia.ColorMode
import modifiers.screenInsetsPadding
import resources.*

@Composable
private fun TipCard(
    text: StringResource,
    modifier: Modifier
) {
    // Uses the same shadow, pale gray 16 dp rounded background and text padding as the cards in
    // FillingGuide and ArrowTip, but without their 2 dp lavender border. The caller's modifier
    // comes first, so any alignment and padding passed in sit outside the shadow and background.
    // The card never grows wider than 320 dp.
    Box(
        modifier = modifier
            .widthIn(max = 320.dp)
            .shadow(
                elevation = 8.dp,
                ambientColor = AppTheme.AppColors.shadowHigh,
                spotColor = AppTheme.AppColors.shadowHigh,
            )
            .background(
                color = AppTheme.AppColors.paleGray,
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 20.dp, vertical = 18.dp),
            text = stringResource(text),
            style = AppTheme.AppTypography.headlineLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Full-screen layer that shows the filling instructions above a looping frame animation. A tap
 * anywhere on it advances the guide by calling onNextFilling.
 */
@Composable
private fun FillingGuide(
    onNextFilling: () -> Unit
) {
    // pointerInput is keyed on Unit, so one gesture detector is kept for the life of this
    // composable and is not restarted on recomposition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures {
                    onNextFilling()
                }
            }
    ) {
        // The 100 dp bottom padding lifts the card and the animation above the true center, with
        // the card stacked over the animation.
        Column(
            modifier = Modifier
                .padding(bottom = 100.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Box(
                modifier = Modifier
                    .widthIn(max = 320.dp)
                    .shadow(
                        elevation = 8.dp,
                        ambientColor = AppTheme.AppColors.shadowHigh,
                        spotColor = AppTheme.AppColors.shadowHigh,
                    )
                    .background(
                        color = AppTheme.AppColors.paleGray,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .border(
                        width = 2.dp,
                        color = AppTheme.AppColors.lavenderHaze,
                        shape = RoundedCornerShape(16.dp)
                    )
            ) {

                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 20.dp, vertical = 18.dp),
                    text = stringResource(Res.string.filling_screen),
                    style = AppTheme.AppTypography.headlineLarge,
                    textAlign = TextAlign.Center
                )

            }

            // remember builds the 53-entry frame list, fill_00 through fill_52, once for this
            // composable instead of on every recomposition, so the animation always receives the
            // same array instance.
            val images = remember {
                arrayOf(
                    Res.drawable.fill_00,
                    Res.drawable.fill_01,
                    Res.drawable.fill_02,
                    Res.drawable.fill_03,
                    Res.drawable.fill_04,
                    Res.drawable.fill_05,
                    Res.drawable.fill_06,
                    Res.drawable.fill_07,
                    Res.drawable.fill_08,
                    Res.drawable.fill_09,
                    Res.drawable.fill_10,
                    Res.drawable.fill_11,
                    Res.drawable.fill_12,
                    Res.drawable.fill_13,
                    Res.drawable.fill_14,
                    Res.drawable.fill_15,
                    Res.drawable.fill_16,
                    Res.drawable.fill_17,
                    Res.drawable.fill_18,
                    Res.drawable.fill_19,
                    Res.drawable.fill_20,
                    Res.drawable.fill_21,
                    Res.drawable.fill_22,
                    Res.drawable.fill_23,
                    Res.drawable.fill_24,
                    Res.drawable.fill_25,
                    Res.drawable.fill_26,
                    Res.drawable.fill_27,
                    Res.drawable.fill_28,
                    Res.drawable.fill_29,
                    Res.drawable.fill_30,
                    Res.drawable.fill_31,
                    Res.drawable.fill_32,
                    Res.drawable.fill_33,
                    Res.drawable.fill_34,
                    Res.drawable.fill_35,
                    Res.drawable.fill_36,
                    Res.drawable.fill_37,
                    Res.drawable.fill_38,
                    Res.drawable.fill_39,
                    Res.drawable.fill_40,
                    Res.drawable.fill_41,
                    Res.drawable.fill_42,
                    Res.drawable.fill_43,
                    Res.drawable.fill_44,
                    Res.drawable.fill_45,
                    Res.drawable.fill_46,
                    Res.drawable.fill_47,
                    Res.drawable.fill_48,
                    Res.drawable.fill_49,
                    Res.drawable.fill_50,
                    Res.drawable.fill_51,
                    Res.drawable.fill_52,
                )
            }
            // The 53 frames play in a 250 dp square. How frameDuration and dimOpacity are applied
            // is decided inside ActionChip.AnimatedFrameImage.
            ActionChip.AnimatedFrameImage(
                modifier = Modifier
                    .size(250.dp),
                images = images,
                frameDuration = 50,
                dimOpacity = 0.3f
            )
        }
    }
}

/**
 * Draws a 65 dp ring with a 5 dp accent border over the target rectangle and pulses its scale
 * continuously.
 */
@Composable
private fun PulsingSpacer(
    modifier: Modifier = Modifier,
    boundsProvider: () -> Rect
) {
    // Rect of the highlighted target, taken once
    val targetRect = remember { boundsProvider() }
    // Create and receive an animating value between 1.0 and 1.25
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Each leg lasts 500 ms, and RepeatMode.Reverse plays it back. The ring therefore grows from
    // 65 dp to 81.25 dp and shrinks again once per second, while its layout size stays at 65 dp.
    val animatedFloat: Float by infiniteTransition.animateFloat(
        initialValue = 1.0f,
        targetValue = 1.25f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 500
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )
    val density = LocalDensity.current
    val size = 65.dp
    
    Box(
        modifier = modifier
            .size(size)
            .offset {
                // Runs in the layout phase with the remembered rectangle, the 65 dp size and the
                // current density, so the helper can turn dp into pixels. The parent Box gives
                // this ring no alignment, so the result is measured from the overlay's top-left
                // corner.
                targetRect.getLeftTopOrigin(size, density)
            }
            .graphicsLayer {
                // Scaling in graphicsLayer uses the layer's default center pivot, so the ring
                // pulses around its middle and the computed offset is unaffected. The animated
                // value is read only inside this block, so each frame redraws the layer without
                // recomposing.
                scaleX = animatedFloat
                scaleY = animatedFloat
            }
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = 5.dp,
                    color = AppTheme.AppColors.accentTint,
                    shape = CircleShape
                )
        )
    }
}

/**
 * Shows a message card with a bouncing arrow, above the card for the Top alignments and below it
 * for the Bottom ones. The whole column is placed relative to the anchor rectangle once its own
 * size is known.
 */
@Composable
private fun ArrowTip(
    message: StringResource,
    anchorRect: () -> Rect,
    alignment: AnimationTicker,
    modifier: Modifier = Modifier,
) {
    // The anchor is read on every composition and not remembered, so a recomposition picks up
    // bounds that have moved. The offset lambda below uses this snapshot.
    val targetRect = anchorRect()
    val density = LocalDensity.current
    val arrowSize = 44.dp
    // The arrow width in pixels is passed to the placement helper as px44. At density 2.0 it is 88
    // px, and maxOffset below is 32 px.
    val arrowSizePx = density.run { arrowSize.toPx() }
    
    // Size of the tip, filled in once it has been laid out
    var tipSize by remember { mutableStateOf(IntSize.Zero) }
    
    // Create animated offset for bouncing effect
    val maxOffset = density.run { 16.dp.toPx() }
    // When SharedTransitionFlags.isEnabled is true, the arrow is held still at the full 16 dp
    // offset and no infinite transition is created. Otherwise it moves between 0 and maxOffset in
    // 500 ms legs, reversing each time.
    val isScrolling = SharedTransitionFlags.isEnabled
    val animatedOffset: Float = if (isScrolling) {
        maxOffset
    } else {
        val infiniteTransition = rememberInfiniteTransition()
        val animatedOffset: Float by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = maxOffset,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 500,
                    easing = IlLL11iiiIlLL
                ),
                repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )
        // Either branch yields a pixel value in 0..maxOffset that is used only as the arrow's
        // translation. Placement below always uses maxOffset, so the bounce never moves the card.
        animatedOffset
    }
    
    // The tip stays invisible until its size is known
    val isMeasured = tipSize != IntSize.Zero
    
    // onGloballyPositioned writes the measured size into state after the first layout, which makes
    // the offset lambda run again with the real size. Until then the column stays transparent, so
    // the first placement, computed with a zero size, is never seen.
    Column(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                tipSize = coordinates.size
            }
            .offset {
                targetRect.getTipLeftTopOrigin(
                    tipSize = tipSize,
                    anchor = alignment,
                    px44 = arrowSizePx,
                    offset = maxOffset,
                )
            }
            .graphicsLayer {
                alpha = if (isMeasured) 1f else 0f
            },
        horizontalAlignment = when (alignment) {
            // Start alignments line the arrow up with the card's start edge, Center alignments
            // center it, and End alignments push it to the end edge. The arrow thus sits on the
            // side that the alignment names.
            AnimationTicker.TopStart -> Alignment.Start
            AnimationTicker.TopCenter -> Alignment.CenterHorizontally
            AnimationTicker.TopEnd -> Alignment.End
            AnimationTicker.BottomStart -> Alignment.Start
            AnimationTicker.BottomCenter -> Alignment.CenterHorizontally
            AnimationTicker.BottomEnd -> Alignment.End
        }
    ) {
        // Top alignments draw arrow_01 before the card, so it sits above it. Its negative
        // translation bounces it up to maxOffset away from the card and back.
        when (alignment) {
            AnimationTicker.TopStart, AnimationTicker.TopCenter, AnimationTicker.TopEnd -> {
                Image(modifier = Modifier
                    .padding(bottom = 2.dp)
                    .size(arrowSize, 54.dp)
                    .graphicsLayer {
                        translationY = -animatedOffset
                    },
                    painter = painterResource(
                        Res.drawable.arrow_01
                    ),
                    contentDescription = null
                )
            }
            else -> {
                // Do nothing
            }
        }
        // Styled like TipCard plus a 2 dp lavender border, and capped at 320 dp wide so long
        // messages wrap.
        Box(
            modifier = Modifier
                .widthIn(max = 320.dp)
                .shadow(
                    elevation = 8.dp,
                    ambientColor = AppTheme.AppColors.shadowHigh,
                    spotColor = AppTheme.AppColors.shadowHigh,
                )
                .background(
                    color = AppTheme.AppColors.paleGray,
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width = 2.dp,
                    color = AppTheme.AppColors.lavenderHaze,
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 20.dp, vertical = 18.dp),
                text = stringResource(message),
                style = AppTheme.AppTypography.headlineLarge,
                textAlign = TextAlign.Center
            )
        }
        // Bottom alignments draw arrow_02 after the card, with a positive translation that bounces
        // it downward. The two when blocks split the six AnimationTicker values into disjoint
        // halves, so exactly one arrow is drawn for each value.
        when (alignment) {
            AnimationTicker.BottomStart, AnimationTicker.BottomCenter, AnimationTicker.BottomEnd -> {
                Image(modifier = Modifier
                    .padding(top = 2.dp)
                    .size(arrowSize, 54.dp)
                    .graphicsLayer {
                        translationY = animatedOffset
                    },
                    painter = painterResource(
                        Res.drawable.arrow_02
                    ),
                    contentDescription = null
                )
                
            }
            else -> {
                // Do nothing
            }
        }
    }
}

/**
 * Shows the tips arrow card, aligned TopEnd to tipsRect, for as long as visible is true, and calls
 * onDismiss once a fixed time has passed.
 */
@Composable
fun TipsOverlay(
    visible: Boolean,
    tipsRect: () -> Rect,
    onDismiss: () -> Unit
) {
    if (visible) {
        // Use Animatable to drive a 0..1 progress before the tips are dismissed
        val animProgress = remember { Animatable(0f) }
        // Keyed on Unit, the effect starts when visible becomes true and is cancelled if visible
        // turns false first. The remembered Animatable and this effect both start over the next
        // time visible turns true. The 260 ms animation plus the 3000 ms delay means onDismiss
        // fires about 3.26 s after showing.
        LaunchedEffect(Unit) {
            animProgress.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 260, easing = FastOutSlowInEasing)
            )
            delay(3000L)
            onDismiss()
        }
        
        ArrowTip(
            message = Res.string.tips,
            anchorRect = tipsRect,
            alignment = AnimationTicker.TopEnd
        )
    }
}

/**
 * Renders the one guide step chosen by guideType, fading it in and dismissing it after a fixed
 * time. ColorMode.None shows nothing.
 */
@Composable
fun GuideOverlay(
    guideType: ColorMode,
    groupRect: () -> Rect,
    colorRect: () -> Rect,
    zoomRect: () -> Rect,
    onNextFilling: () -> Unit,
    onDismiss: () -> Unit
) {
    if (guideType != ColorMode.None) {
        
        // Use Animatable to drive a 0..1 progress for the fade-in
        val animProgress = remember(guideType) { Animatable(0f) }
        // Both the Animatable and this effect are keyed on guideType. A new step therefore starts
        // again from alpha 0 and cancels the pending dismissal of the previous step, so onDismiss
        // fires about 3.26 s after the latest change (a 260 ms fade plus a 3000 ms hold).
        LaunchedEffect(guideType) {
            animProgress.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 260, easing = FastOutSlowInEasing)
            )
            delay(3000L)
            onDismiss()
        }
        
        // Guide overlay content
        Box(modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // Reading animProgress.value inside graphicsLayer updates only the layer's alpha
                // on each frame, without recomposing the overlay content.
                alpha = animProgress.value
            }
        ) {
            when (guideType) {
                ColorMode.None -> {
                    // This will never be called because of the wrapping if statement
                }
                
                // Show the short strings, with arrows, informing users where to touch
                ColorMode.PixelTapModeTips -> {
                    // Same message and anchor as the FillTapFollowing step below; both point at
                    // groupRect from the bottom-start side.
                    ArrowTip(
                        message = Res.string.pixel_group,
                        anchorRect = { groupRect() },
                        alignment = AnimationTicker.BottomStart
                    )
                }
                // This is the only step here whose content handles taps. It fills the Box and
                // calls onNextFilling on any tap, while the fade and the dismissal timer keep
                // running.
                ColorMode.FillTapModeTips -> {
                    FillingGuide(
                        onNextFilling = onNextFilling
                    )
                }
                ColorMode.PixelTapMode -> {
                    ArrowTip(
                        message = Res.string.color_well,
                        anchorRect = { colorRect() },
                        alignment = AnimationTicker.BottomCenter
                    )
                }
                ColorMode.FillTapMode -> {
                    // Nothing is shown for this step
                }
                ColorMode.PixelTapFollowingTips -> {
                    ArrowTip(
                        message = Res.string.zoom,
                        anchorRect = { zoomRect() },
                        alignment = AnimationTicker.BottomEnd
                    )
                }
                ColorMode.PixelTapFollowing -> {
                    // The card is anchored at the top center, with 85 dp added below whatever
                    // screenInsetsPadding applies.
                    TipCard(
                        text = Res.string.accessibility_screen,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .screenInsetsPadding()
                            .padding(top = 85.dp)
                    )
                }
                ColorMode.FillTapFollowingTips -> {
                    TipCard(
                        text = Res.string.color_tips,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .screenInsetsPadding()
                            .padding(top = 85.dp)
                    )
                    // The ring is drawn in the same Box as the card but has no alignment, so its
                    // offset is measured from the Box's top-left. It reads colorRect only once,
                    // when first composed.
                    PulsingSpacer(
                        boundsProvider = colorRect
                    )
                }
                ColorMode.FillTapFollowing -> {
                    ArrowTip(
                        message = Res.string.pixel_group,
                        anchorRect = { groupRect() },
                        alignment = AnimationTicker.BottomStart
                    )
                }
                // Here only the pulsing ring marks the color target, with no text.
                ColorMode.FillTapFollowingNext -> {
                    PulsingSpacer(
                        boundsProvider = colorRect
                    )
                }
            }
        }
    }
}
