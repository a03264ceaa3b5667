/*
 * Deferred task that takes an ad controller out of its AdViewContainer. Variant 0 only calls
 * removeController. Other variants log, run a ControllerTask for the container against the
 * controller, then call destroyController.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.BidMachineUtils;
import io.bidmachine.rendering.internal.ProgressListener;
import io.bidmachine.util.DensityUtils;

public final class ColorConfig implements ProgressListener {
    // 0 only removes the controller, any other value also destroys it
    public final int variant;
    public final AdViewContainer host;
    public final AdController controller;

    public ColorConfig(AdViewContainer adViewContainer, AdController adController, int variant) {
        this.variant = variant;
        this.host = adViewContainer;
        this.controller = adController;
    }

    @Override // io.bidmachine.rendering.internal.ProgressListener
    public final void run() {
        switch (this.variant) {
            case 0:
                this.host.removeController(this.controller);
                return;
            default:
                AdViewContainer adViewContainer = this.host;
                AdController adController = this.controller;
                // Logs under the container's paddingValues field, with the controller's string
                // form in the message.
                BidMachineUtils.logDebug(adViewContainer.paddingValues, "removeAndDestroyAdPhaseController (%s)", adController);
                // The ControllerTask is issued before destroyController, keeping that step ahead
                // of the teardown of the same controller.
                DensityUtils.execute(adController, new ControllerTask(adViewContainer, 2));
                adViewContainer.destroyController(adController);
                return;
        }
    }
}
