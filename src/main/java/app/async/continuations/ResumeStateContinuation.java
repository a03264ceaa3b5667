/*
 * Suspension frame for TrackOutput2.resumeState. It stores the step index, a saved Link, two extra
 * slots (argument and value) and the resumed value, and re-enters resumeState with itself on
 * resumption.
 */
package app.async.continuations;

import chain.Link;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import ogg.TrackOutput2;

public final class ResumeStateContinuation extends ContinuationImpl {
   public Object argument;
   public int label;
   public Link next;
   public final TrackOutput2 owner;
   public Object result;
   public Object value;

   public ResumeStateContinuation(TrackOutput2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the frame as resumed before re-entering the state machine
      this.label |= Integer.MIN_VALUE;
      // Both leading arguments are null, so neither argument nor value is forwarded as a
      // parameter.
      return this.owner.resumeState(null, null, this);
   }
}
