/*
 * Stores the locals of a suspended AdListener2.openFile call, such as the players, layout, path
 * and read data, and on resumption records the result and calls openFile again with itself as the
 * only argument.
 */
package animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import okio.Path;

/**
 * Continuation state for AdListener2.openFile.
 */
public final class FileContinuation extends ContinuationImpl
{
    public final AdListener2 listener;
    public com.android.billingclient.api.iIlIi1LIli billing;
    public AnimationPlayer player;
    public AnimationPlayer nextPlayer;
    public LayoutParams layout;
    public Path path;
    public Object data;
    public Object result;
    public int suspendState;

    public FileContinuation(AdListener2 listener, Continuation completion) {
        super(completion);
        this.listener = listener;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits are kept; only the sign bit is added.
        this.suspendState |= Integer.MIN_VALUE;
        return this.listener.openFile(this);
    }
}
