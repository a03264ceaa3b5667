// Stands in for the BidMachine SDK's screenshot callback: the capture hands back a bitmap, or
// nothing when it could not take one.
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap

interface i1iL1ILlll1lL_2 {
    fun a(bitmap: Bitmap)

    fun a()
}
