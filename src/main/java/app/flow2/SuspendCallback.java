package app.flow2;

import app.continuation.FlowBlockContinuation;
import app.coroutine2.BaseSuspendable;
import app.coroutine2.SuspendEngine;

/**
 * Callback taking a suspendable, an engine and the caller's continuation.
 */
public interface SuspendCallback {
   Object invokeCallback(BaseSuspendable suspendable, SuspendEngine engine, FlowBlockContinuation continuation);
}
