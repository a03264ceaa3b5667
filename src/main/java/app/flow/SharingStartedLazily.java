/*
 * A SharingStartedPolicy whose command wraps the given subscription count in a new SubscribeType
 * with the integer 2.
 */
package app.flow;

import app.coroutines.SubscriptionCount;

public final class SharingStartedLazily implements SharingStartedPolicy {
    @Override // app.flow.SharingStartedPolicy
    public final RequestItem command(SubscriptionCount subscriptionCount) {
        return new SubscribeType(subscriptionCount, 2);
    }

    @Override
    public final String toString() {
        return "SharingStarted.Lazily";
    }
}
