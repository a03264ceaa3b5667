/*
 * Describes bitmap scaling limits: callers must give the minimum and maximum dimensions, while the
 * pixel format defaults to RGB_565 and the strategy to FIT.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap

internal data class BitmapScaleConfig(
    val bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565,
    val minDimensionPx: Int,
    val maxDimensionPx: Int,
    val scalingStrategy: ScalingStrategy = ScalingStrategy.FIT
) {
    override fun toString(): String =
        "Config(bitmapConfig=$bitmapConfig, minDimensionPx=$minDimensionPx, maxDimensionPx=$maxDimensionPx, " +
            "scalingStrategy=$scalingStrategy)"
}
