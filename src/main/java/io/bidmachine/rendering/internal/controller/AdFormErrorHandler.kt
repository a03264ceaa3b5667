/*
 * Handles ad element lifecycle callbacks for an AdController, and kind picks one of two
 * behaviours; in every callback the adapter's own handling runs first. Kind 0 treats expiry and
 * load failure as controller errors and attaches the element to the controller's view. Any other
 * kind instead dispatches the element with the controller's default state. A successful load sets
 * the element up and, once no elements are pending and the phase gate allows it, reports the phase
 * as ready to the phase listener.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.adform.AdformElementView
import io.bidmachine.rendering.model.AdError2

internal class AdFormErrorHandler(val controller: AdController, val kind: Int) : AdFormCallbacks.AdPlaybackAdapter(controller) {
    override fun onAdFormExpired(adElement: AdformElementView, error: AdError2) {
        when (kind) {
            0 -> {
                super.onAdFormExpired(adElement, error)
                controller.handleError(error)
                controller.getView().onAdAttached(adElement)
            }
            else -> {
                super.onAdFormExpired(adElement, error)
                controller.dispatchAdForm(adElement, controller.defaultState)
            }
        }
    }

    override fun onAdFormLoaded(adElement: AdformElementView) {
        when (kind) {
            0 -> {
                super.onAdFormLoaded(adElement)
                val controller = controller
                // A failed setup is routed through onAdFormLoadFailed, so kind 0 still reports the
                // error and attaches the element.
                if (!controller.setupElement(adElement, false)) {
                    onAdFormLoadFailed(
                        adElement,
                        AdError2("Failed to setup ad element ($adElement)"),
                    )
                } else if (controller.pendingElements.isEmpty() && controller.phaseGate.canAdvance(true)) {
                    controller.phaseListener.onPhaseReady(controller)
                }
            }
            else -> {
                super.onAdFormLoaded(adElement)
                val controller = controller
                // This kind passes true to setupElement, and a failure dispatches the element with
                // the default state via onAdFormLoadFailed.
                if (!controller.setupElement(adElement, true)) {
                    onAdFormLoadFailed(
                        adElement,
                        AdError2("Failed to setup ad element ($adElement)"),
                    )
                }
                // Unlike kind 0, this readiness check also runs after a failed setup, so the phase
                // can still become ready.
                if (controller.pendingElements.isEmpty() && controller.phaseGate.canAdvance(true)) {
                    controller.phaseListener.onPhaseReady(controller)
                }
            }
        }
    }

    override fun onAdFormLoadFailed(adElement: AdformElementView, error: AdError2) {
        when (kind) {
            0 -> {
                super.onAdFormLoadFailed(adElement, error)
                controller.handleError(error)
                controller.getView().onAdAttached(adElement)
            }
            else -> {
                super.onAdFormLoadFailed(adElement, error)
                controller.dispatchAdForm(adElement, controller.defaultState)
            }
        }
    }

    override fun onAdFormShown(adElement: AdformElementView) {
        when (kind) {
            0 -> {
                super.onAdFormShown(adElement)
                controller.getView().onAdAttached(adElement)
            }
            else -> super.onAdFormShown(adElement)
        }
    }
}
