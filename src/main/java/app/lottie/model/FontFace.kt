/*
 * Font description that keeps style, weight and size as properties, while family, name and origin
 * are only constructor parameters.
 */
package app.lottie.model

import androidx.compose.ui.text.font.FontWeight

class FontFace(
    family: String,
    name: String,
    val style: Int,
    val weight: FontWeight,
    origin: AdViewContainer,
    val size: Float,
)
