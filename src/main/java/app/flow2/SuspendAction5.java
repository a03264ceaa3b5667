/*
 * Contract for a suspending five-argument callback that takes an element, a value, an engine and a
 * context, with the continuation passed last.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendContext;
import app.coroutine2.SuspendEngine;
import app.pipeline.Element2;

public interface SuspendAction5 {
   Object invokeWith(Element2 element, Object value, SuspendEngine engine, SuspendContext context,
           Continuation continuation);
}
