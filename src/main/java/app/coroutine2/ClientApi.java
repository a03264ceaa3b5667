/*
 * Billing client contract that adds consuming, SKU fetching and flow launching. consumeAll and
 * launchFlow take a Continuation and so may suspend.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;
import app.pipeline.Handler2;

import java.util.List;

public interface ClientApi extends Handler2 {
    Object consumeAll(List list, SuspendEngine suspendEngine, Continuation continuation2);

    Object fetchSkus(Handler2 handler2, List list);

    Object launchFlow(Handler2 handler2, List list, SuspendEngine suspendEngine, Continuation continuation2);
}
