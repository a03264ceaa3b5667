package io.bidmachine.rendering.ad.fullscreen

import io.bidmachine.rendering.internal.ProgressListener
import io.bidmachine.rendering.model.AdError2

/**
 * Reports [error] to the controller's listener as a load error or, for any other [kind], as a show error.
 */
internal class ErrorNotifier(
        private val controller: FullScreenAdController,
        private val error: AdError2,
        private val kind: Int
) : ProgressListener {

    override fun run() {
        // Only ERROR_ON_LOAD gives a load error; every other kind value, including unlisted ones,
        // is reported as a show error.
        when (kind) {
            ERROR_ON_LOAD -> controller.listener?.onAdLoadError(controller, error)
            else -> controller.listener?.onAdShowError(controller, error)
        }
    }

    companion object {

        const val ERROR_ON_LOAD = 0
    }
}
