/*
 * Animates one gained tip particle between two laid-out elements and shows the gained amount as
 * text. FlyingTips runs a single coroutine that waits by its index, reports the start, drives
 * progress from 0 to 1 and reports the stop. Each recomposition places the image on the straight
 * line between the two centres at the current progress.
 */
package app.tips.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import app.garriria.GarriRiaParam
import app.resources.strings.Res
import app.resources.strings.tips_particle
import app.ui.dimens.scaledDp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import kotlin.math.roundToInt

/**
 * One gained tip flying from [start]'s centre to [end]'s: part [index] leaves index * 200 ms after the first
 * ([onStart] as it leaves), flies 500 ms and then calls [onStop].
 */
@Composable
fun FlyingTips(index: Int, start: GarriRiaParam, end: GarriRiaParam, modifier: Modifier, onStart: () -> Unit, onStop: () -> Unit) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        // This staggers the parts: index 3 waits 600 ms, so successive parts leave 200 ms apart.
        delay(index * 200L)
        onStart()
        progress.animateTo(1f, tween(500))
        onStop()
    }
    // This is half the 24 scaled dp icon in pixels. It is taken off both coordinates so the
    // image's centre, not its top-left corner, follows the path.
    val half = with(LocalDensity.current) { scaledDp(24).toPx() / 2 }
    val at = lerp(start.center, end.center, progress.value)
    // At progress 1 the alpha drops to 0, so the particle vanishes on arrival even though it stays
    // composed.
    Image(
        painterResource(Res.drawable.tips_particle), null,
        modifier.offset { IntOffset((at.x - half).roundToInt(), (at.y - half).roundToInt()) }.size(scaledDp(24))
            .alpha(if (progress.value == 1f) 0f else 1f),
    )
}

/** The gained amount ("+5") under the tips icon. */
@Composable
fun TipsAmountText(modifier: Modifier, text: String) {
    Text(text, modifier, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}
