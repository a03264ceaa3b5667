package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dimens.scaledSp

/** Sizes in plain dp; text sizes: plain sp, or sp scaled with the window width like scaledDp. */
object Dimens {
    @JvmStatic
    @JvmName("dp")
    fun dp(value: Int): Dp = value.dp

    @JvmStatic
    @JvmName("dp")
    fun dp(value: Float): Dp = value.dp

    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("scaledSp")
    fun scaledSp(value: Int): TextUnit = value.scaledSp
}

/** The inset of a bar's buttons from the screen's edges. */
val screenEdgePadding: Dp = 16.dp
