package dimens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.dimens.scaledSp

/** Text sizes: plain sp, or sp scaled with the window width like scaledDp. */
object Dimens {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("scaledSp")
    fun scaledSp(value: Int): TextUnit = value.scaledSp
}
