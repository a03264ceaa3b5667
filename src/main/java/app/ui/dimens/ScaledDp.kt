/*
 * Scales design sizes by the window width over a 375 dp design width. For example, a screenWidth
 * of 750 makes scaledDp(24) equal 48.dp, and scaledSp does the same in sp.
 */
package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import display.ScreenMetrics

/** Width the layouts were designed for; sizes scale with the real window width. */
private const val DESIGN_WIDTH_DP = 375f

fun scaledDp(value: Float): Dp = (value * ScreenMetrics.screenWidth / DESIGN_WIDTH_DP).dp

fun scaledDp(value: Int): Dp = scaledDp(value.toFloat())

fun Dp.scaled(): Dp = scaledDp(value)

val Int.scaledDp: Dp
    get() = scaledDp(this.toFloat())

fun scaledSp(value: Float): TextUnit = (value * ScreenMetrics.screenWidth / DESIGN_WIDTH_DP).sp

val Int.scaledSp: TextUnit
    get() = scaledSp(this.toFloat())
