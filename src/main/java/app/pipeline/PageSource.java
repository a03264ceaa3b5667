/*
 * Contract with a default InitFunction and two suspending operations that each take a
 * continuation. loadItems receives an int, a Handler2 list and an engine, and execute receives
 * only an engine.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine2.InitFunction;
import app.coroutine2.SuspendEngine;
import java.util.List;

public interface PageSource {
    InitFunction getDefault();

    Object loadItems(int i, List<Handler2> out, SuspendEngine engine, Continuation continuation);

    Object execute(SuspendEngine scope, Continuation continuation);
}
