package app.tips.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.lerp
import app.compose.clickable.clickableWithDelay
import app.resources.strings.Res
import app.resources.strings.tips_particle
import app.ui.dimens.scaledDp
import org.jetbrains.compose.resources.painterResource
import kotlin.math.roundToInt

/** The gain overlay's phases: the reward first grows in the screen centre, then its parts fly to the counter. */
enum class GarriRiaPhase { Scale, Move }

/** A glow centred on [center] that grows from [startSize] to [endSize] and fades out over [durationMillis], then calls [onEnd]. */
@Composable
fun TipsBurst(startSize: Dp, endSize: Dp, durationMillis: Int, center: Offset, onEnd: (() -> Unit)?) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        progress.animateTo(1f, tween(durationMillis))
        onEnd?.invoke()
    }
    val size = lerp(startSize, endSize, progress.value)
    val half = with(LocalDensity.current) { size.toPx() / 2 }
    Image(
        painterResource(Res.drawable.tips_particle), null,
        Modifier.offset { IntOffset((center.x - half).roundToInt(), (center.y - half).roundToInt()) }
            .size(size).alpha(1f - progress.value),
    )
}

/** The gained-hint icon, [size] scaled dp square; a tap calls [onClick]. */
@Composable
fun TipsIcon(size: Int, modifier: Modifier, onClick: () -> Unit) {
    Box(modifier) {
        Image(painterResource(Res.drawable.tips_particle), null, Modifier.size(scaledDp(size)).clickableWithDelay(onClick = onClick))
    }
}
