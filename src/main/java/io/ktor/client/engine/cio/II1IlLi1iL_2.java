/*
 * Suspension frame for MultiTaskHandler.connectSocket. It keeps the callback, the request data and
 * the socket alive across suspension points, and re-enters connectSocket when it is resumed.
 */
package io.ktor.client.engine.cio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import veldaRix.MultiTaskHandler;
import requests.RequestData;

import kotlin.jvm.functions.Function1;

public final class II1IlLi1iL_2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiTaskHandler owner;
    public Function1 callback;
    public RequestData session;
    public io.ktor.network.sockets.iLIIL1IiL1i_2 socket;

    public II1IlLi1iL_2(MultiTaskHandler multiTaskHandler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = multiTaskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of an existing frame, so connectSocket
        // continues with this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.connectSocket(null, null, this);
    }
}
