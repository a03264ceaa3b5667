/*
 * Continuation for a suspended BlurredShadowController.loadShadowBitmap call. On resume it keeps
 * the result, sets the sign bit of flags as the Kotlin resume marker, and calls loadShadowBitmap
 * again on its owner with null and itself.
 */
package app.blur;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PrefetchContinuation extends ContinuationImpl {
    public int flags;
    public Object result;
    public final BlurredShadowController owner;

    public PrefetchContinuation(BlurredShadowController blurredShadowController, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = blurredShadowController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadShadowBitmap(null, this);
    }
}
