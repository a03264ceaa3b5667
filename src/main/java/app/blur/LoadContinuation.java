/*
 * Continuation for a suspended BlurredShadowController.waitAndNotify call. On resume it stores the
 * result, sets the sign bit of flags as the resume marker used by Kotlin suspend functions, and
 * re-enters waitAndNotify with its owner and itself.
 */
package app.blur;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public int flags;
    public Object result;
    public final BlurredShadowController owner;

    public LoadContinuation(BlurredShadowController blurredShadowController, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = blurredShadowController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return BlurredShadowController.waitAndNotify(this.owner, this);
    }
}
