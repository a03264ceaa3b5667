/*
 * Runs one of several actions on an AdViewContainer chosen by kind, casting the payload given to
 * execute to the type that kind expects. Kinds 0 and 1 play disappear and appear animations
 * through the container's animator. Kind 2 drops a controller from the container's pending
 * controllers, kind 3 reports a show failure, and any other kind registers the container's cache
 * directory. The secondary constructor ignores its controller argument and always yields kind 3.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.BidMachineUtils
import io.bidmachine.rendering.model.AdError2
import io.bidmachine.rendering.model.AnimationType
import io.bidmachine.util.DensityUtils
import io.bidmachine.util.TaskCallback
import io.bidmachine.util.cache.MediaFileCacheManager

class ControllerTask(
    val owner: AdViewContainer,
    val kind: Int,
) : TaskCallback {
    constructor(owner: AdViewContainer, controller: AdController) : this(owner, 3)

    override fun execute(data: Any?) {
        when (kind) {
            0 -> {
                // Plays the disappear animation on the controller's view.
                val container = owner
                val controller = data as AdController
                val disappearCallback = ControllerRunnable(container, controller, 1)

                controller.setVisible(true)
                container.animator.runOnEvent(
                    controller.getView(),
                    AnimationType.Disappear,
                    disappearCallback,
                )
            }
            1 -> {
                // Plays the appear animation on the controller's view.
                val container = owner
                val controller = data as AdController
                // Hands a kind 0 task, the disappear step, to DensityUtils.runAfter with
                // readyTarget before the appear animation is started below.
                DensityUtils.runAfter(
                    container.readyTarget,
                    ControllerTask(container, 0),
                )
                val appearCallback = ControllerRunnable(container, controller, 0)

                container.animator.runOnEvent(
                    controller.getView(),
                    AnimationType.Appear,
                    appearCallback,
                )
            }
            2 -> {
                val container = owner
                val controller = data as AdController
                // Removing a controller that is not among the pending controllers leaves them
                // unchanged.
                container.pendingControllers.remove(controller)
            }
            3 -> {
                // Reports the show failure to the ad view, if it is still referenced.
                val error = data as AdError2
                val container = owner
                val listener = container.viewListener
                val adView = listener.adViewRef.get()
                // If adViewRef no longer holds a view, the failure is neither logged nor reported.
                if (adView != null) {
                    // The incoming error is only logged here; the view itself receives a fixed "No
                    // phase loaded" error.
                    BidMachineUtils.logDebug(adView.tag, "onPreparingForShowFail - %s", error)
                    adView.onShowFailed(AdError2("No phase loaded"))
                }
            }
            else -> {
                val container = owner
                // The payload is a provider function: each run asks it for a MediaFileCacheManager
                // and registers the container's cache directory with that manager.
                val mediaFileCacheFactoryProvider = data as () -> MediaFileCacheManager
                mediaFileCacheFactoryProvider().register(container.cacheDirectory)
            }
        }
    }
}
