/*
 * Checks a view against simple geometric viewability rules. It tests whether the view is shown,
 * then its alpha, then its width and height in dp, in that order. The first rule that fails logs a
 * debug message and returns false, so later rules are not evaluated.
 */
package io.bidmachine.util.viewabilitytracker.metric

import android.view.View
import io.bidmachine.util.AndroidUtils
import io.bidmachine.util.log.Logger2
import io.bidmachine.util.viewabilitytracker.ViewHiddenMessage

/**
 * A null threshold turns its check off, and requireShown set to false skips the shown check.
 */
class GeometryViewabilityMetric(
    val requireShown: Boolean,
    val minAlpha: Float?,
    val minWidth: Float?,
    val minHeight: Float?
) : ViewabilityMetric {
    
    companion object {
        val LOG = Logger2("GeometryMetric")
    }
    
    override fun isViewable(view: View): Boolean {
        val isShown = view.isShown
        if (requireShown && !isShown) {
            LOG.debug(null, ViewHiddenMessage(view, 4))
            return false
        }
        val alpha = view.alpha
        if (minAlpha != null && alpha < minAlpha) {
            LOG.debug(null, LowAlphaMessage(alpha, this, view, 0))
            return false
        }
        // Pixel size converted to dp, rounded to the nearest whole value
        val widthDp = (view.width / AndroidUtils.getDensity(view.context) + 0.5f).toInt()
        // For example, 301 px at density 2.0 gives 150.5 + 0.5, so 151 dp is compared with
        // minWidth.
        if (minWidth != null && widthDp < minWidth) {
            LOG.debug(null, SizeMessage(widthDp, this, view, 0))
            return false
        }
        val heightDp = (view.height / AndroidUtils.getDensity(view.context) + 0.5f).toInt()
        if (minHeight != null && heightDp < minHeight) {
            LOG.debug(null, SizeMessage(heightDp, this, view, 1))
            return false
        }
        return true
    }
}
