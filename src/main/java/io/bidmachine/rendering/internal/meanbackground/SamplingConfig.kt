/*
 * Holds sampling limits: a default color, a maximum dimension and a sample step range, with the
 * strategy defaulting to CROP, unlike BitmapScaleConfig's FIT.
 */
package io.bidmachine.rendering.internal.meanbackground

internal data class SamplingConfig(
    val defaultColor: Int,
    val maxDimensionPx: Int,
    val minSampleStepPx: Int,
    val maxSampleStepPx: Int,
    val samplingStrategy: ScalingStrategy = ScalingStrategy.CROP
) {
    override fun toString(): String =
        "Config(defaultColor=$defaultColor, maxDimensionPx=$maxDimensionPx, minSampleStepPx=$minSampleStepPx, " +
            "maxSampleStepPx=$maxSampleStepPx, samplingStrategy=$samplingStrategy)"
}
