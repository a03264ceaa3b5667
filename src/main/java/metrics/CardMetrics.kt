package metrics

import androidx.compose.ui.unit.Dp
import app.ui.dimens.scaledDp

/** Corner radius of a picture card. */
val cardCornerRadius: Dp get() = scaledDp(8)

/** Corner radius of the picture inset in an unfinished card. */
val imageCornerRadius: Dp get() = scaledDp(6)
