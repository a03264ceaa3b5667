package app.ui.unit

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp

/** A design size in dp, scaled with the window width. */
fun dp(value: Dp): Dp = scaledDp(value.value)

/** A design text size in sp, scaled with the window width. */
fun sp(value: Int): TextUnit = scaledSp(value.toFloat())
