/*
 * Resume frame for the connection's handshake, with its label kept in the field named state.
 */
package io.ktor.client.engine.cio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class iLlll1lIIL_2 extends ContinuationImpl {
    public Object result;
    public int state;
    public final iILLIILii_2 owner;

    public iLlll1lIIL_2(iILLIILii_2 connection, ContinuationImpl continuation) {
        super(continuation);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of this frame, and handshake reads the rest of its progress
        // from here.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handshake(null, null, this);
    }
}
