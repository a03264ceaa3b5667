/*
 * Passes load results and viewability callbacks on to an AdView2 that it holds only through a weak
 * reference, so every method returns quietly once the view is gone. A load outcome posts a
 * listener runnable to the main thread only when loadState.tryTransition accepts the change.
 * Viewability callbacks either mark the view visible, stop its tracking or record an event.
 */
package io.bidmachine.rendering.ad.view

import app.core.TaggedMessage
import io.bidmachine.BidMachineUtils
import io.bidmachine.rendering.internal.controller.AdController
import io.bidmachine.rendering.model.AdError2
import io.bidmachine.util.FlowUtils
import io.bidmachine.util.viewabilityhandler.AdHolder
import io.bidmachine.util.viewabilitytracker.model.ViewabilityEvent
import java.lang.ref.WeakReference

class WeakAdViewListener(adView: AdView2, variant: Int) : AdHolder {

    /**
     * ActionRunnable reads this for kind 1 to destroy the view if it is still reachable.
     */
    @JvmField
    val adViewRef: WeakReference<AdView2>

    init {
        // Every variant holds the ad view the same way.
        adViewRef = when (variant) {
            1 -> WeakReference(adView)
            else -> WeakReference(adView)
        }
    }

    fun notifyAdLoaded(adController: AdController) {
        val adView = adViewRef.get() ?: return
        // Passing true requests the loaded transition. If loadState refuses it, nothing is logged
        // or posted.
        if (adView.loadState.tryTransition(true)) {
            BidMachineUtils.logDebug(adView.tag, "notifyAdLoaded")
            FlowUtils.runOnMain(AdListenerRunnable(adView, AdListenerRunnable.TARGET_LOAD))
        }
    }

    fun notifyAdFailToLoad(adController: AdController, error: AdError2) {
        val adView = adViewRef.get() ?: return
        // Passing false requests the failed transition. The error goes to AdFailureNotifier with
        // TARGET_LOAD, so the listener receives onAdFailedToLoad.
        if (adView.loadState.tryTransition(false)) {
            BidMachineUtils.logDebug(adView.tag, "notifyAdFailToLoad - %s", error)
            FlowUtils.runOnMain(AdFailureNotifier(adView, error, AdFailureNotifier.TARGET_LOAD))
        }
    }


    override fun onViewabilityChanged(visible: Boolean) {
        val adView = adViewRef.get() ?: return
        // Becoming visible marks the view visible, while leaving the screen stops tracking instead
        // and never calls setVisible(false).
        if (visible) {
            adView.setVisible(true)
            return
        }
        BidMachineUtils.logDebug(adView.tag, "onViewOutOfScreen")
        adView.stopTracking()
    }

    override fun onViewabilityShown() {
        val adView = adViewRef.get() ?: return
        BidMachineUtils.logDebug(adView.tag, "onViewabilityShown")
        adView.setVisible(true)
    }

    override fun onViewabilityEvent(actionEvent: ViewabilityEvent) {
        val adView = adViewRef.get() ?: return
        BidMachineUtils.logDebug(adView.tag, "onViewabilityEvent (%s)", actionEvent)
        // A successful event is tracked with a null error. onViewabilityError uses the same call
        // with its error and logs nothing.
        adView.trackViewabilityEvent(actionEvent, null)
    }

    override fun onViewabilityError(actionEvent: ViewabilityEvent, error: TaggedMessage) {
        val adView = adViewRef.get() ?: return
        adView.trackViewabilityEvent(actionEvent, error)
    }
}
