/*
 * Continuation for AnimationController.pad that holds its saved locals: two objects and a List. On
 * resume it records the result, sets the sign bit of label to mark a resume, and re-enters pad
 * with null arguments, since the state it continues from is kept here.
 */
package app.callbacks2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZeroPadding extends ContinuationImpl {
    public Object result;
    public Object L$0;
    public List L$1;
    public Object L$2;
    public int label;
    public final AnimationController this$0;

    public ZeroPadding(AnimationController animationController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = animationController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AnimationController.pad(this.this$0, null, null, this);
    }
}
