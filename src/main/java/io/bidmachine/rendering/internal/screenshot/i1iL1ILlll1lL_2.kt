package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap

/**
 * Receives a screenshot: the bitmap, or nothing when none could be taken.
 */
interface i1iL1ILlll1lL_2 {
    fun a(bitmap: Bitmap)

    fun a()
}
