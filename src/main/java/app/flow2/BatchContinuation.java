/*
 * Resumption state for ItemMergeFlow.collectMerged, keeping two elements, two script objects, an
 * iterator with its current item, index and count counters and a spare value across suspensions.
 * invokeSuspend saves the incoming result and flags the label. It then re-enters collectMerged
 * with null and this object, returning whatever that call returns.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import app.pipeline.Element2;
import app.pipeline.ScriptObject;

import java.util.Iterator;

public final class BatchContinuation
        extends ContinuationImpl {
    public Element2 element;
    public Element2 nextElement;
    public ScriptObject scriptObject;
    public SuspendEngine engine;
    public int index;
    public ScriptObject nextScriptObject;
    public Iterator iterator;
    public Object current;
    public Object result;
    public Object value;
    public int count;
    public int label;
    public final ItemMergeFlow owner;

    public BatchContinuation(ItemMergeFlow itemMergeFlow, Continuation completion) {
        super(completion);
        this.owner = itemMergeFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectMerged(null, this);
    }
}
