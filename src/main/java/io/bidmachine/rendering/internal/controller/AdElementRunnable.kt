/*
 * Bridges a ProgressListener event to an ad element: kind 0 resumes it, kind 1 destroys it, and
 * any other kind stops it.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ProgressListener
import io.bidmachine.rendering.internal.adform.AdformElementView

internal class AdElementRunnable(
    val adElement: AdformElementView,
    val kind: Int,
) : ProgressListener {
    override fun onEvent() {
        when (kind) {
            0 -> adElement.resume()
            1 -> adElement.destroy()
            else -> adElement.stop()
        }
    }
}
