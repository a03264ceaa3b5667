/*
 * Continuation frame that keeps an open Closeable across a suspension, together with the label and
 * the resumed value, for the appupdate suspend function it re-enters.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Closeable;

public final class CloseableContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public Closeable resource;

    public CloseableContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function it is being resumed
        this.label |= 0x80000000;
        // This frame is passed as the continuation, so the saved resource and label go back into
        // the call.
        return com.google.android.play.core.appupdate.IIILLlIi1IilI_2.ILl1iliLili1(null, null, null, this);
    }
}
