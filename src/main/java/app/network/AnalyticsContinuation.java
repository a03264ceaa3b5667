/*
 * Holds the resume state of one suspend function in the appevents class: the value delivered on
 * resumption and the label that records where it suspended.
 */
package app.network;

import com.facebook.appevents.iLIIL1IiL1i_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnalyticsContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public AnalyticsContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function it is being resumed
        this.label |= 0x80000000;
        // Re-enters that function with this object as its continuation, so it picks up from the
        // saved label.
        return iLIIL1IiL1i_2.IiIIL11IIlL1l(null, this);
    }
}
