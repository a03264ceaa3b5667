/*
 * A SharingStartedPolicy whose command ignores the subscription count and always returns a
 * SubscribeType built from FrameCallback.START with the integer 1.
 */
package app.flow;

import app.coroutines.SubscriptionCount;

public final class SharingStartedEagerly implements SharingStartedPolicy {
    @Override // app.flow.SharingStartedPolicy
    public final RequestItem command(SubscriptionCount subscriptionCount) {
        return new SubscribeType(FrameCallback.START, 1);
    }

    @Override
    public final String toString() {
        return "SharingStarted.Eagerly";
    }
}
