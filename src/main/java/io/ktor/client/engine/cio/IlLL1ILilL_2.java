/*
 * Resume frame for the static writeBody routine, keeping the writer, the dispatcher, the channel
 * and the request alive while the write is suspended.
 */
package io.ktor.client.engine.cio;

import clients.ClientType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dispatch3.ResourceDispatcher;

import io.ktor.utils.io.IIiLLLI1IIi11;
import io.ktor.utils.io.ILIi1L11I1l_2;

public final class IlLL1ILilL_2 extends ContinuationImpl {
    public Object result;
    public int label;
    public ILIi1L11I1l_2 writer;
    public ResourceDispatcher session;
    public IIiLLLI1IIi11 channel;
    public ClientType request;

    public IlLL1ILilL_2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit on label tells writeBody that it is being re-entered with this frame rather
        // than called fresh, so it works from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return com.google.android.play.core.appupdate.IIILLlIi1IilI_2.writeBody(null, null, null, this);
    }
}
