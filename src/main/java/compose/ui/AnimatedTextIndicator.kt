package compose.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp

/**
 * Draws a sliding ring indicator on a Canvas. Its position animates between two ends chosen by
 * isChecked; RingDrawer paints the track and the ring.
 */
@Composable
fun AnimatedTextIndicator(
    isChecked: Boolean,
    modifier: Modifier,
    scale: Float = 1f,
    width: Dp,
    height: Dp,
    circleOn: Color,
    circleOff: Color,
    backOn: Color,
    backOff: Color,
    circleSize: Dp,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // The ring's radius leaves circleSize between it and the track's edges, e.g. a 24 high track
    // with a 2 inset gives a 10 radius whose centre sits 12 in from either end.
    val radius = height / 2 - circleSize
    val target = with(LocalDensity.current) {
        if (isChecked) (width - radius - circleSize).toPx() else (radius + circleSize).toPx()
    }
    val progress = animateFloatAsState(target)
    val measurer = rememberTextMeasurer()
    val animating = remember { mutableStateOf(0f) }
    val selected = remember { mutableStateOf(isChecked) }
    val drawer = remember(isChecked, backOn, backOff, height, circleOn, circleOff, radius, progress, circleSize, measurer, textStyle) {
        RingDrawer(isChecked, backOn, backOff, height, circleOn, circleOff, radius, progress, animating, selected, circleSize, measurer, textStyle)
    }
    Canvas(modifier.size(width, height).let { if (scale != 1f) it.scale(scale) else it }, onDraw = drawer)
}
