/*
 * Suspension frame for MediaUtils.serializeMap. It saves a SuspendEngine, a BooleanSource, an
 * iterator and three StringBuilders so these survive suspension.
 */
package app.pipeline;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import app.media.MediaUtils;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringBuildContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public SuspendEngine L$0;
    public BooleanSource L$1;
    public Iterator L$2;
    public StringBuilder L$3;
    public StringBuilder L$4;
    public StringBuilder L$5;

    public StringBuildContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null, so serializeMap takes its state from this frame.
        return MediaUtils.serializeMap(null, null, this);
    }
}
