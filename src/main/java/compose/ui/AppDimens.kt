package compose.ui

import androidx.compose.ui.unit.Dp
import app.ui.dimens.scaledDp

object AppDimens {
    /** Sizes scaled with the window width. */
    object Dimens {
        fun dp(value: Float): Dp = scaledDp(value)
    }
}
