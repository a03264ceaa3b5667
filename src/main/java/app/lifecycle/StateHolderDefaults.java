/*
 * Shared static holders: two nanosecond timestamps that start at -1, a state flow seeded from
 * AdViewContainer.instance and exposed under two names, and a ColorConfig(12).
 */
package app.lifecycle;

import app.config.ColorConfig;
import app.flow.FlowHandle;
import app.flow.FlowKt;

public abstract class StateHolderDefaults {
    public static long lastSeenNanos = -1L;

    public static long lastDispatchNanos = -1L;

    public static final FlowHandle defaultFlow = FlowKt.stateFlow(AdViewContainer.instance);

    public static final FlowHandle sharedFlow = defaultFlow;

    public static final ColorConfig lazyHolder = new ColorConfig(12);

}
