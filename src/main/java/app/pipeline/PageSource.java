package app.pipeline;

import app.coroutine.impl.ContinuationImpl;
import app.coroutine.impl.SuspendLambdaBase;
import app.coroutine2.InitFunction;
import app.coroutine2.SuspendEngine;
import java.util.List;

public interface PageSource {
    InitFunction getDefault();

    /**
     * Suspending call. The caller supplies the continuation, and the list is passed as out.
     */
    Object loadItems(int i, List out, SuspendEngine engine, ContinuationImpl continuation);

    Object execute(SuspendEngine scope, SuspendLambdaBase loader);
}
