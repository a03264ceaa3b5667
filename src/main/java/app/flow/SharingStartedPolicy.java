/*
 * Turns a subscription count into a RequestItem; each sharing policy implements this one method.
 */
package app.flow;

import app.coroutines.SubscriptionCount;

public interface SharingStartedPolicy {
    RequestItem command(SubscriptionCount subscriptionCount);
}
