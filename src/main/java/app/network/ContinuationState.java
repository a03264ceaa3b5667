/*
 * Continuation frame for an appevents suspend function, saving an ad event, an HTTP response and
 * two longs across a suspension, along with the label and the resumed value.
 */
package app.network;

import com.facebook.appevents.iLIIL1IiL1i_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import events.AdEventSource;
import http.response.HttpResponseBase;

public final class ContinuationState extends ContinuationImpl {

    public int label;
    public AdEventSource savedEvent;
    public HttpResponseBase savedScope;
    public long savedLong;
    public long secondLong;

    public Object result;
    public int resultFlags;

    public ContinuationState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function it is being resumed
        this.resultFlags |= 0x80000000;
        return iLIIL1IiL1i_2.ILILilI1l1ll(null, this);
    }
}
