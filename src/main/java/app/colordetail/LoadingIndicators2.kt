/*
 * Draws a pulsing circular button whose progress ring fills once over a remotely configured time,
 * and slides that button in and out from the left. AnimatedItem reads a shared Boolean state and
 * wraps PulsingButton in an AnimatedVisibility. PulsingButton runs two animations at once: a
 * one-shot progress from 0 to 1 that feeds LoadingProgress, and an endless scale pulse applied to
 * the whole button. LoadingProgress only reads the progress state inside its lambda, so the ring
 * redraws as the value changes.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import app.ui.theme.AppColors
import app.ui.theme.Dimens
import app.resources.strings.AppDrawableResources
import app.remoteconfig.RemoteConfig
import app.compose.clickable.clickableDefault

/**
 * Draws a determinate ring with square stroke ends and no gap, so a value of 0.5 covers exactly
 * half the circle. It sizes itself with its own fillMaxWidth, so it fills the 68 dp parent box.
 */
@Composable
fun LoadingProgress(state: State<Float>, modifier: Modifier = Modifier) {
    // Passing the lambda rather than state.value means the value is read when the ring draws, so
    // progress changes redraw the ring without recomposing LoadingProgress.
    CircularProgressIndicator(
        progress = { state.value },
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.lavenderLight,
        strokeWidth = Dimens.dp(4),
        trackColor = Color(0xFFF5D8FF),
        strokeCap = StrokeCap.Butt,
        gapSize = 0.dp,
    )
}



@Composable
fun PulsingButton(onClick: () -> Unit) {
    // Ring fill time in milliseconds, one second per unit of RemoteConfig.tipsMaxCount; for
    // example, a count of 5 gives 5000 ms. The product is computed as a Long and then narrowed to
    // Int, which is the type tween expects.
    val timeout = (1000L*RemoteConfig.tipsMaxCount).toInt()
    val scaleAnim = remember { mutableFloatStateOf(0f) }

    // Follows scaleAnim with a tween of that length, so when the target jumps from 0 to 1 the
    // value glides up over the whole timeout instead of jumping.
    val progress = animateFloatAsState(
        targetValue = scaleAnim.floatValue,
        animationSpec = tween(timeout, easing = FastOutSlowInEasing), label = ""
    )

    // Keyed on Unit, so it runs once when the button enters composition. Setting the target there,
    // rather than starting at 1, is what makes the 0-to-1 animation run at all.
    LaunchedEffect(Unit) {
        scaleAnim.floatValue = 1f
    }

    val infiniteTransition = rememberInfiniteTransition(label = "")

    // Goes from 1 to 1.2 in 500 ms and then reverses back, so one full pulse takes 1 second and
    // never stops while the button is shown.
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.2f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ), label = ""
    )

    Box(
        modifier = Modifier
            .semantics { role = Role.Button }
            .size(Dimens.dp(73))
            .clickableDefault(15,0L,onClick = onClick)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
    ) {
        // ==== progress ring bg ====
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(Dimens.dp(68))
                .background(AppColors.colorWhite, CircleShape)
        ) {
            LoadingProgress(
                state = progress
            )

            // === button main icon ===
            Image(
                painter = painterResource(AppDrawableResources.primaryIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(Dimens.dp(44)),
                contentScale = ContentScale.Fit
            )
        }

        // === badge icon ===
        Image(
            painter = painterResource(AppDrawableResources.secondaryIcon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .size(Dimens.dp(36), Dimens.dp(20)),
        )
    }
}

@Composable
fun AnimatedItem(
    showAnim: MutableState<Boolean>,
    onItemClick: () -> Unit
) {
    // Reading the state's value during composition subscribes this composable, so changing
    // showAnim recomposes it and starts the slide.
    val visible = showAnim.value
    // Starts one full width to the left and slides in over 500 ms.
    val enterTransition = slideInHorizontally(
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        ),
        initialOffsetX = { -it }
    )
    // Leaves toward the left over 300 ms, which is faster than the entry.
    val exitTransition = slideOutHorizontally(
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        ),
        targetOffsetX = { -it }
    )

        AnimatedVisibility(
            visible = visible,
            modifier = Modifier
                .padding(start = Dimens.dp(10), top = Dimens.dp(155)),
            enter = enterTransition,
            exit = exitTransition
        ) {
            // Both this box and the button inside take onItemClick.
            Box(
                modifier = Modifier.clickable(onClick = onItemClick),
            ) {
                PulsingButton(onClick = onItemClick)
            }
        }
}
