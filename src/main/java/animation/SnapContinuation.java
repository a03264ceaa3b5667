/*
 * Holds the suspended state of AnimationPlayer.snap across suspension points, with fields for
 * values that must survive a resume. When resumed, it stores the incoming result, marks
 * resumeFlags, and calls snap again with null and itself as the continuation.
 */
package animation;

import coroutines.ContinuationBase;
import fling.FlingSpec;

public final class SnapContinuation extends ContinuationBase {
   public java.lang.Object initialSnapDurationMicros;
   public int savedInt;
   public ViewModel2 stateRef;
   public int resumeFlags;
   public FlingSpec flingSpec;
   public final AnimationPlayer owner;

   public SnapContinuation(AnimationPlayer animationPlayer, ContinuationBase continuation) {
      super(continuation);
      this.owner = animationPlayer;
   }

   @Override // coroutines.ContinuationBase
   public final java.lang.Object invokeSuspend(java.lang.Object result) {
      this.initialSnapDurationMicros = result;
      // OR-ing Integer.MIN_VALUE sets only bit 31 and leaves the lower bits of resumeFlags
      // unchanged.
      this.resumeFlags |= Integer.MIN_VALUE;
      return this.owner.snap(null, this);
   }
}
