package app.ui.dimens

import androidx.compose.ui.unit.Dp

/** Spacing of the bottom dialogs: sheet corner, inner margin and close icon, scaled with the window width. */
object AppSpacing {
    val dialogCorner: Dp get() = scaledDp(16)
    val medium: Dp get() = scaledDp(16)
    val closeIconSize: Dp get() = scaledDp(24)
}
