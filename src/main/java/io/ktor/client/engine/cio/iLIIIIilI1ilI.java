/*
 * Frame that suspends readHeader on a connection. It saves both channels, the protocol version,
 * the channel bridge, the coroutine context, an extra state int and a remaining count.
 */
package io.ktor.client.engine.cio;

import app.nativead.bridge.NativeAdBridge;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import http.HttpProtocolVersion;

import io.ktor.utils.io.IIiLLLI1IIi11;

import kotlin.coroutines.CoroutineContext;

public final class iLIIIIilI1ilI extends ContinuationImpl {
    public Object result;
    public int label;
    public int state;
    /**
     * Kept as a long so that counts beyond the int range survive the suspension unchanged.
     */
    public long remaining;
    public final iILLIILii_2 owner;
    public IIiLLLI1IIi11 input;
    public IIiLLLI1IIi11 output;
    public HttpProtocolVersion session;
    public NativeAdBridge channel;
    public CoroutineContext context;

    public iLIIIIilI1ilI(iILLIILii_2 connection, ContinuationImpl continuation) {
        super(continuation);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters readHeader on the same connection, passing nulls because progress is taken
        // from this frame.
        return this.owner.readHeader(null, null, this);
    }
}
