/*
 * Continuation for BodyReader.readBody that keeps its result, label, body and buffer across
 * suspensions.
 */
package app.statuscodes;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.network.NetworkResponseBody;

import reader.BodyReader;

import okio.Buffer;

public final class ResultCollector extends ContinuationImpl {
    public Object result;
    public int label;
    public NetworkResponseBody responseBody;
    public Buffer buffer;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit of label, which is the Kotlin convention for marking a resumed call.
        this.label |= Integer.MIN_VALUE;
        return BodyReader.readBody(null, this);
    }

    public ResultCollector(Continuation c) {
        super(c);
    }
}
