/*
 * Continuation frame for ColorConfig.fetchUpdate, keeping the AdSettings and JsScope it needs
 * across a suspension, together with its label and the value it was resumed with.
 */
package app.network;

import app.http.bodysaver.JsScope;
import kotlin.coroutines.Continuation;
import coroutines.AdSettings;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppUpdateContinuation extends ContinuationImpl {

    public AdSettings scope;
    public JsScope helper;
    public int label;

    public Object result;

    public AppUpdateContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function it is being resumed
        this.label |= 0x80000000;
        // The arguments are null here; this frame, passed as the continuation, carries the saved
        // values back in.
        return ColorConfig.fetchUpdate(null, null, null, this);
    }
}
