/*
 * Suspension frame for ScriptObject.collectValues. It holds the owning ScriptObject, a
 * SuspendEngine, two collections and an iterator so that these survive a suspension inside
 * collectValues.
 */
package app.pipeline;

import java.util.Collection;
import java.util.Iterator;

import app.coroutine2.SuspendEngine;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionMergeContinuation extends ContinuationImpl {
    public Collection L$2;
    public Iterator L$3;
    public Collection L$4;
    public final ScriptObject this$0;
    public int label;
    public Object result;
    public SuspendEngine L$0;

    public CollectionMergeContinuation(ScriptObject scriptObject, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scriptObject;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // collectValues is static, so the owner is passed explicitly as its first argument
        // together with this frame, with null in between.
        return ScriptObject.collectValues(this.this$0, null, this);
    }
}
