/*
 * Resume state for applyTyped on the stored node. It keeps the result, label, an engine and a
 * handler while the call is suspended.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.pipeline.Handler2;

public final class ClientAccountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SuspendEngine engine;
    public Handler2 handler;
    public final ObjectSchemaNode node;

    public ClientAccountContinuation(ObjectSchemaNode objectSchemaNode, ContinuationImpl continuation) {
        super(continuation);
        this.node = objectSchemaNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument and itself as the continuation, so applyTyped picks up
        // at the saved label.
        return this.node.applyTyped(null, this);
    }
}
