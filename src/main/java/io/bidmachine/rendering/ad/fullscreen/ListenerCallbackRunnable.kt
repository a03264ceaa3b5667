/*
 * Forwards one lifecycle event, chosen by an integer kind, to the controller's listener, passing
 * the controller as the source. Nothing happens while no listener is set.
 */
package io.bidmachine.rendering.ad.fullscreen

import io.bidmachine.rendering.internal.ProgressListener

/**
 * Invokes the listener callback selected by [kind]; any unlisted kind reports expiry.
 */
internal class ListenerCallbackRunnable(
        private val controller: FullScreenAdController,
        private val kind: Int
) : ProgressListener {

    override fun run() {
        when (kind) {
            ON_LOADED -> controller.listener?.onAdLoaded(controller)
            ON_STARTED -> controller.listener?.onAdStarted(controller)
            ON_CLICK -> controller.listener?.onAdClicked(controller)
            ON_PAUSED -> controller.listener?.onAdPaused(controller)
            ON_RESUMED -> controller.listener?.onAdResumed(controller)
            else -> controller.listener?.onAdExpired(controller)
        }
    }

    /**
     * Only 0 to 4 are mapped, so any other value, e.g. 5, reports expiry. A new kind needs its own
     * branch or it becomes onAdExpired.
     */
    companion object {

        const val ON_LOADED = 4

        const val ON_STARTED = 0

        const val ON_CLICK = 1

        const val ON_PAUSED = 2

        const val ON_RESUMED = 3
    }
}
