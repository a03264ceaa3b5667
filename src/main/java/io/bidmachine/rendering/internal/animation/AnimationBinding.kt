/*
 * Pairs a MultiTaskHandler with an optional controller provider; the companion lists the video
 * events treated as click triggers, which is only OnClick.
 */
package io.bidmachine.rendering.internal.animation

import veldaRix.MultiTaskHandler
import io.bidmachine.rendering.internal.controller.ControllerProviderLambda
import io.bidmachine.rendering.model.VideoEvent

internal class AnimationBinding(
    private val controller: MultiTaskHandler,
    private val host: ControllerProviderLambda?,
) {

    companion object {
        private val clickTriggers: List<VideoEvent> = listOf(
            VideoEvent.OnClick,
        )
    }
}
