/*
 * Resume state for FullProductDetails.launch. It saves the result, a label, an engine and a
 * product list while launch is suspended.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.services.model.FullProductDetails;

import java.util.List;

public final class ClientLaunchContinuation extends ContinuationImpl {
    public Object result;
    public SuspendEngine engine;
    public List products;
    public int label;

    public ClientLaunchContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every data argument is null and this continuation is the last argument.
        return FullProductDetails.launch(null, null, null, null, this);
    }
}
