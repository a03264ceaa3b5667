/*
 * Posted task that hides or shows an AdformElementView through AdController.changeVisibility. It
 * passes the wanted visibility, whether a value was given, and a MediaResource that makes the
 * actual setVisible call with the same choice.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.ProgressListener;
import io.bidmachine.rendering.internal.adform.AdformElementView;

public final class FlowUtils implements ProgressListener {
    // 0 hides the element, any other value shows it
    public final int variant;
    public final Object target;
    public final AdController controller;
    /**
     * Nullable; only its presence reaches changeVisibility, never the number.
     */
    public final Integer value;

    public FlowUtils(Object target, AdController controller, Integer value, int variant) {
        this.variant = variant;
        this.target = target;
        this.controller = controller;
        this.value = value;
    }

    @Override // io.bidmachine.rendering.internal.ProgressListener
    public final void run() {
        switch (this.variant) {
            case 0: {
                AdformElementView adformElementView = (AdformElementView) this.target;
                boolean hasValue = this.value != null;
                // The MediaResource variant matches the visible flag (0 with false here, 1 with
                // true below), so the callback sets the state changeVisibility was asked for.
                AdController.changeVisibility(this.controller, adformElementView, false, hasValue, new MediaResource(adformElementView, 0));
                return;
            }
            default: {
                AdformElementView adformElementView = (AdformElementView) this.target;
                boolean hasValue = this.value != null;
                AdController.changeVisibility(this.controller, adformElementView, true, hasValue, new MediaResource(adformElementView, 1));
                return;
            }
        }
    }
}
