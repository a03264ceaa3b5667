/*
 * Resume frame for the static transferBody routine. It saves the cause, the close flags, the
 * flushed flag, the channel, the buffer and an extra state counter between suspensions.
 */
package io.ktor.client.engine.cio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dispatch3.ResourceDispatcher;

import io.ktor.utils.io.illliIIl_2;

public final class IILiiIiLIi1i extends ContinuationImpl {
    public Throwable cause;
    public boolean closeNow;
    public boolean closed;
    public illliIIl_2 channel;
    public ResourceDispatcher buffer;
    public boolean flushed;
    public Object result;
    public int state;
    public int label;

    public IILiiIiLIi1i(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // transferBody is static, so this frame has no owner, and the nulls and false flags stand
        // in for arguments held in the fields above.
        return com.google.android.play.core.appupdate.IIILLlIi1IilI_2.transferBody(null, null, false, false, this);
    }
}
