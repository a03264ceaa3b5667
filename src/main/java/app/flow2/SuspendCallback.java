/*
 * Contract for a suspending callback that takes a suspendable and an engine, with the continuation
 * last, and returns an Object.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.BaseSuspendable;
import app.coroutine2.SuspendEngine;

public interface SuspendCallback {
   Object invokeCallback(BaseSuspendable suspendable, SuspendEngine engine, Continuation continuation);
}
