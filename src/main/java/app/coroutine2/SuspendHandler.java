/*
 * One callback run against a SuspendEngine, which may suspend through the continuation.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {

    Object handle(SuspendEngine engine, Continuation continuation);
}
