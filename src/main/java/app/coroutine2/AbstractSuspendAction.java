/*
 * Abstract base for an action run through runSuspend with a ContinuationImpl; its constructor
 * passes false to the superclass.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class AbstractSuspendAction extends com.android.billingclient.api.iIlIi1LIli {
    public abstract Object runSuspend(ContinuationImpl continuation);


    protected AbstractSuspendAction() {
        super(false);
    }
}
