package theme

import androidx.compose.ui.graphics.Color

/** Background of a picture card. */
val CardBackgroundColor: Color = Color.White
