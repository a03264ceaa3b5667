/*
 * Holds the state of one suspended prepareSource call on a MediaFileRepository. On resumption,
 * invokeSuspend stores the result, sets the resumption flag and calls prepareSource again with
 * itself as the continuation.
 */
package io.bidmachine.rendering.internal.repository;

import CallbackUtils.ErrorChecks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchSuspendContinuation extends ContinuationImpl {
    public final MediaFileRepository repository;
    public Object result;
    public int label;

    public FetchSuspendContinuation(MediaFileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption of this continuation
        label |= 0x80000000;
        Object object = repository.prepareSource(null, null, this);
        // The suspension marker is returned unchanged so the caller suspends too. Any other value
        // is wrapped in ErrorChecks.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new ErrorChecks(object);
    }
}
