/*
 * Holds pixel and fraction settings, defaulting to a 200 to 512 px dimension range whose ends
 * become the bitmap scaling bounds in findSystemBackgroundLambda.
 */
package io.bidmachine.rendering.internal.meanbackground

internal data class BackgroundDetectorConfig(
    val dimensionsRangePx: IntRange = IntRange(200, 512),
    val maxOffsetPx: Int = 5,
    val maxSampleSizePx: Int = 25,
    val sampleStepRangePx: IntRange = IntRange(1, 8),
    val detectorAlphaThreshold: Float = 0.01f,
    val detectorTolerance: Float = 0.02f,
    val detectorBrightnessThreshold: Float = 0.04f
) {
    /**
     * Prints under the label Config, like the other config classes here, listing every field.
     */
    override fun toString(): String =
        "Config(dimensionsRangePx=$dimensionsRangePx, maxOffsetPx=$maxOffsetPx, maxSampleSizePx=$maxSampleSizePx, " +
            "sampleStepRangePx=$sampleStepRangePx, detectorAlphaThreshold=$detectorAlphaThreshold, " +
            "detectorTolerance=$detectorTolerance, detectorBrightnessThreshold=$detectorBrightnessThreshold)"
}
