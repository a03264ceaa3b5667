package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap

/**
 * A class representing the result of the collection operation.
 *
 * @param result The collected result.
 * @param bitmapToRecycle A bitmap to be recycled. May be null.
 */
internal data class CollectResult(
    val result: Any?,
    val bitmapToRecycle: Bitmap? = null
)
