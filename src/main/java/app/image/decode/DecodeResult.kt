/*
 * Holds the decoded drawable and whether sampling or density scaling changed its size.
 */
package app.image.decode

import android.graphics.drawable.BitmapDrawable

data class DecodeResult(
    val drawable: BitmapDrawable,
    val scaled: Boolean,
)
