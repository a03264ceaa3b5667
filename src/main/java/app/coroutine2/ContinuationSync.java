/*
 * Continuation for ObjectSchemaNode.applySeven. It stores a job, a SuspendEngine and another
 * ObjectSchemaNode between suspension points.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline.Element2;

public final class ContinuationSync extends ContinuationImpl {
    public final ObjectSchemaNode owner;

    public Element2 job;
    public Object result;
    public SuspendEngine source;
    public ObjectSchemaNode spec;
    public int label;

    public ContinuationSync(ObjectSchemaNode instance, ContinuationImpl completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // On resumption, applySeven receives null for all six leading parameters and this
        // continuation last.
        return owner.applySeven(null, null, null, null, null, null, this);
    }
}
