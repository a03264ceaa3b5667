/*
 * Holds the suspended state of processRequest on the owning client, including the connection,
 * coroutine context and channel in use, and calls back into processRequest on resume.
 */
package io.ktor.client.engine.cio;

import app.nativead.bridge.NativeAdBridge;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.CoroutineContext;

public final class IIILLlIi1IilI_2 extends ContinuationImpl {
    public Object result;
    public int label;
    public iILLIILii_2 session;
    public CoroutineContext context;
    public NativeAdBridge channel;
    public final IlLL11iiiIlLL_2 owner;

    public IIILLlIi1IilI_2(IlLL11iiiIlLL_2 client, ContinuationImpl continuation) {
        super(continuation);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The request argument is null because a resumed call continues from the fields saved in
        // this frame.
        return this.owner.processRequest(null, this);
    }
}
