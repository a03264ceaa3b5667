/*
 * Contract for a source with one suspending call, which takes a job element, scope, engine and
 * context, and a plain accessor for its collected items.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.CollectorScope;
import app.coroutine2.SuspendContext;
import app.coroutine2.SuspendEngine;
import app.pipeline.Element2;

import java.util.List;

public interface ChunkSource {
    Object invokeSource(Element2 job, CollectorScope scope, SuspendEngine engine, SuspendContext suspendContext, Continuation continuation);

    List collectItems();
}
