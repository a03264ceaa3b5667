/*
 * Resume and pause are forwarded to the controller's view model. Mute and unmute become video
 * events that carry the volume. The event name comes from the wrapped callback.
 */
package io.bidmachine.rendering.internal.controller

import events.EventCallback
import io.bidmachine.rendering.internal.BackHandlerCallback
import io.bidmachine.rendering.model.VideoEvent

// Sends mute changes as video events and passes resume/pause on to the controller's view model.
internal class VolumeEventCallback(
    private val controller: AdController,
    eventCallback: EventCallback
) : BackHandlerCallback(eventCallback) {

    override val eventName: String
        get() = callback.eventName

    override fun onResumed() {
        // Does nothing when no view model is attached.
        controller.viewModel?.resume()
    }

    override fun onPaused() {
        controller.viewModel?.pause()
    }

    override fun onMuted(volume: Int?) {
        // A null volume is passed through unchanged.
        callback.sendEvent(VideoEvent.OnMute, volume)
    }

    override fun onUnmuted(volume: Int?) {
        callback.sendEvent(VideoEvent.OnUnMute, volume)
    }
}
