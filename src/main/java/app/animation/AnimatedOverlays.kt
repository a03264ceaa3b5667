/*
 * Provides Compose overlays and timed fade and particle animations. GainTipsOverlay stacks an
 * invisible, layout-only badge row under a ProgressCard that enters with a delay.
 * AnimatedContainer fades its content in, holds it, then runs a fade-out phase and reports
 * completion; AnimatedBox and AnimatedText wrap it. AnimatedImage flies a particle from a start to
 * an end position, with each particle staggered by its index. In the container and the image, a
 * remembered flag shared by the normal end path and onDispose makes the completion callback run at
 * most once.
 */
@file:JvmName("AnimatedOverlays")

package app.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.EaseInExpo
import androidx.compose.animation.core.EaseInQuart
import androidx.compose.animation.core.EaseInQuint
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.compose.clickable.TransitionFactory.enterTransitionDelayed
import app.compose.clickable.TransitionFactory.exitTransition
import app.compose.clickable.noIndicationModifier
import app.ui.dimens.scaledDp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import app.resources.strings.Res
import app.resources.strings.tips_particle
import app.garriria.GarriRiaData
import app.garriria.GarriRiaParam

// one easing per particle index for the horizontal movement
private val easings = arrayOf<Easing>(
    EaseInExpo,
    EaseInCubic,
    EaseInQuart,
    EaseInQuint,
    EaseOutBack,
    EaseInCubic
)

/**
 * Fills the screen, centring its children, so the hidden row and the animated card share the same
 * layered area.
 */
@Composable
fun GainTipsOverlay(
    visible: Boolean,
    gainData: () -> GarriRiaData?,
    totalTipsProvider: () -> Int,
    onClick: ((Int) -> Unit)?,
    onClickSeeAll: ((GarriRiaData) -> Unit)?
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Reserves an 80 scaled-dp slot at the top centre; its positioning callback is empty.
        Spacer(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(scaledDp(80))
                .onGloballyPositioned { }
        )
        // Drawn with alpha 0, so the row and its badge still take 70 scaled dp of layout space but
        // are never seen.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                // Takes taps only while the card shows, so the screens below keep theirs.
                .then(if (visible) Modifier.noIndicationModifier() else Modifier)
                .height(scaledDp(70))
                .alpha(0f)
        ) {
            CountBadge(
                0,
                false,
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = scaledDp(16)),
                false,
                false,
                onClick = { },
                onCountPositioned = { },
                onIconPositioned = { }
            )
        }

        // The card slides in with delay = 200 when visible turns true and leaves with the shared
        // exit transition; the two nullable callbacks are passed straight through as complete and
        // close.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxSize(),
            enter = enterTransitionDelayed(delay = 200),
            exit = exitTransition(),
        ) {
            ProgressCard(
                totalTipsProvider = totalTipsProvider,
                gainData = gainData,
                complete = onClickSeeAll,
                close = onClick
            )
        }
    }
}

@Composable
fun AnimatedContainer(
    modifier: Modifier,
    onPlayComplete: (() -> Unit)?,
    visible: Boolean = true,
    content: @Composable () -> Unit
) {

    // Starts at 0.3, so content first appears at 30% opacity and then rises to full.
    val startAnimTrigger = remember {
        mutableFloatStateOf(0.3f)
    }

    val disappearAnimTrigger = remember {
        mutableFloatStateOf(0f)
    }

    val animateCompleted = remember {
        mutableStateOf(false)
    }

    val startAnimTime = 200
    // Animates toward whatever target the trigger holds, starting at the initial 0.3; changing the
    // trigger to 1 produces a 200 ms linear fade-in.
    val startAnim = animateFloatAsState(
        startAnimTrigger.floatValue,
        tween(startAnimTime, easing = LinearEasing)
    )
    val disappearAnimTime = 1000
    val disappearAnim = animateFloatAsState(
        disappearAnimTrigger.floatValue,
        tween(disappearAnimTime, easing = EaseIn),
        finishedListener = {
            if (!animateCompleted.value) {
                // The flag stops a second call if onDispose runs later.
                onPlayComplete?.invoke()
                animateCompleted.value = true
            }
        }
    )

    // trigger animation
    LaunchedEffect(Unit) {
        // The disappear phase starts 2200 ms after this line (the 200 ms fade-in plus a 2000 ms
        // hold), then runs 1000 ms, so completion comes about 3200 ms in.
        startAnimTrigger.floatValue = 1f

        // hold after the start animation
        delay(startAnimTime.toLong() + 2000)

        // animate disappearing
        disappearAnimTrigger.floatValue = 1f
    }

    // make sure the callback still fires if the container leaves composition early
    DisposableEffect(Unit) {
        // If composition ends before the disappear animation finishes, completion is still
        // reported here, once.
        onDispose {
            if (!animateCompleted.value) {
                onPlayComplete?.invoke()
                animateCompleted.value = true
            }
        }
    }

    Box(
        modifier = modifier.graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(startAnim, visible, disappearAnim) {
            {
                // Reading state inside the layer block updates only the layer, not the
                // composition; when visible is false, alpha is start times (1 - disappear), so
                // disappear 0.25 at full start gives 0.75, while visible true keeps full opacity
                // even though the disappear phase still runs and fires the callback.
                alpha = if (visible) startAnim.value else startAnim.value * (1f - disappearAnim.value)
            }
        })
        ,
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun AnimatedBox(
    modifier: Modifier,
    onPlayComplete: () -> Unit
) {
    // The same modifier is applied to both the container and the inner Box.
    AnimatedContainer(modifier, onPlayComplete) {
        Box(modifier)
    }
}

@Composable
fun AnimatedText(
    modifier: Modifier,
    text: String,
) {
    // Passes visible = false, so the text fades out after the hold, and no completion callback is
    // given.
    AnimatedContainer(modifier, null, false) {
        Text(
            text,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold
        )
    }
}


@Composable
fun AnimatedImage(
    index: Int,
    start: GarriRiaParam,
    end: GarriRiaParam,
    modifier: Modifier = Modifier,
    animGarriRiaStart: () -> Unit,
    onStop: () -> Unit
) {
    // Size values are treated as pixels and converted to dp before layout.
    val view = start.size

    val animateCompleted = remember {
        mutableStateOf(false)
    }

    // start
    val scale = remember {
        // Particle grows from 30% to full scale during the first phase.
        mutableFloatStateOf(0.3f)
    }
    val alpha = remember {
        mutableFloatStateOf(1f)
    }

    // end
    val xOffset = remember {
        mutableFloatStateOf(0f)
    }
    val yOffset = remember {
        mutableFloatStateOf(0f)
    }

    // ===== timing
    val startTime = 300
    val offsetTime = 200
    // The flight lasts 500 ms, longer than the 300 ms fade, so the particle is fully transparent
    // before it stops moving.
    val endTime = startTime + offsetTime

    // ===== start/end
    // state
    val isVisible = remember {
        mutableStateOf(false)
    }

    // animatables
    val startAnimScaleAnim = animateFloatAsState(
        scale.floatValue,
        animationSpec = tween(startTime, easing = LinearEasing)
    )
    val startAnimAlphaAnim = animateFloatAsState(
        alpha.floatValue,
        animationSpec = tween(startTime, easing = LinearEasing)
    )

    val endAnimXOffsetAnim = animateFloatAsState(
        xOffset.floatValue,
        animationSpec = tween(endTime, easing = easings[index % easings.size])
    )
    val endAnimYOffsetAnim = animateFloatAsState(
        yOffset.floatValue,
        animationSpec = tween(endTime, easing = LinearEasing)
    )

    // trigger animation
    LaunchedEffect(Unit) {
        // particles start one after another
        delay(index * offsetTime.toLong())
        // Runs after the stagger delay, once per particle, just before the particle becomes
        // visible.
        animGarriRiaStart()

        // grow in
        isVisible.value = true
        // Index 2, for example, waits 400 ms, grows until 700 ms, flies from 700 to 1200 ms, and
        // is then removed.
        scale.floatValue = 1f
        delay(startTime.toLong())

        // fly towards the end position while fading out
        xOffset.floatValue = end.position.x - start.position.x
        // Offsets are relative to the start position, so start (100,400) and end (300,50) give a
        // translation of (200,-350).
        yOffset.floatValue = end.position.y - start.position.y
        // Alpha reuses the 300 ms spec, so the fade ends partway through the 500 ms flight.
        alpha.floatValue = 0f

        // wait until end of anim
        delay(endTime.toLong())

        // remove
        isVisible.value = false
        // Only reached on normal completion; onDispose covers early removal.
        if (!animateCompleted.value) {
            onStop()
            animateCompleted.value = true
        }
    }

    // make sure the callback still fires if the image leaves composition early
    DisposableEffect(Unit) {
        onDispose {
            if (!animateCompleted.value) {
                onStop()
                animateCompleted.value = true
            }
        }
    }

    val density = LocalDensity.current
    // Nothing is composed before the stagger delay ends or after removal.
    if (isVisible.value) {
        // toInt drops fractional pixels before the dp conversion.
        val viewDisplayWidthDp = with(density) { view.width.toInt().toDp() }
        val viewDisplayHeightDp = with(density) { view.height.toInt().toDp() }

        Image(
            painter = painterResource(Res.drawable.tips_particle),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .size(viewDisplayWidthDp, viewDisplayHeightDp)
                .offset(with(density) { start.position.x.toDp() }, with(density) { start.position.y.toDp() })
                .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(
                    startAnimScaleAnim,
                    startAnimAlphaAnim,
                    endAnimXOffsetAnim,
                    endAnimYOffsetAnim
                ) {
                    {
                        // Scales about the layer's default centre origin, so the particle grows in
                        // place.
                        scaleX = startAnimScaleAnim.value
                        scaleY = startAnimScaleAnim.value

                        // The this qualifier is needed because the local alpha state shadows the
                        // layer scope's alpha property.
                        this.alpha = startAnimAlphaAnim.value

                        translationX = endAnimXOffsetAnim.value
                        translationY = endAnimYOffsetAnim.value
                    }
                })
        )
    }
}
