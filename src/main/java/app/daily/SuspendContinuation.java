/*
 * Holds the resume state for the suspend function AdEventSource.loadItems; on each resumption it
 * stores the delivered result and calls loadItems again with itself.
 */
package app.daily;

import config.ConfigHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    /**
     * ORing in MIN_VALUE sets only the sign bit and leaves the lower bits unchanged.
     */
    public int labelBits;
    public ConfigHolder caller;
    public Object result;
    public final AdEventSource owner;

    public SuspendContinuation(AdEventSource adEventSource, Continuation continuation2) {
        super(continuation2);
        this.owner = adEventSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption for the state machine.
        this.labelBits |= Integer.MIN_VALUE;
        return AdEventSource.loadItems(this.owner, this);
    }
}
