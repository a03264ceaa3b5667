package app.gfx

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Text and icons drawn on a light fill. */
val DarkContentColor = Color(0xFF333333)

/** Text and icons drawn on a dark fill. */
val LightContentColor = Color.White

/** A fill (ARGB) light enough to need dark content on it. */
fun isLightColor(color: Int): Boolean = Color(color).luminance() > 0.5f
