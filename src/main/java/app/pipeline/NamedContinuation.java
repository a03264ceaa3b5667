/*
 * Continuation for a static suspending call that keeps two SuspendEngine references, a String and
 * a state object across suspensions. Here value receives the resumed result and updateTracking is
 * the step label, whose top bit is set before the call is made again with this object.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutine2.SuspendEngine;

public final class NamedContinuation extends ContinuationImpl {
    public SuspendEngine result;
    public SuspendEngine scope;
    public String one;
    public Object value;
    public Object state;
    public int updateTracking;

    public NamedContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // flag the state machine as resumed
        this.updateTracking |= Integer.MIN_VALUE;
        return com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iIiIi1lLIl1(null, null, null, this);
    }
}
