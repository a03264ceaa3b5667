/*
 * Variants 0 and 1 run processBlurFrames; others run waitAndNotify.
 */
package app.blur

internal suspend fun BlurredShadowController.runLayoutUpdate(variant: Int) {
    when (variant) {
        0, 1 -> this.processBlurFrames()
        else -> this.waitAndNotify()
    }
}
