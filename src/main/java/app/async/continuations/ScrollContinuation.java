/*
 * Suspension frame for TrackOutput2.scroll. It keeps the step index, a saved Link, an argument
 * slot and the resumed value, and re-enters scroll with itself when the coroutine resumes.
 */
package app.async.continuations;

import chain.Link;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import ogg.TrackOutput2;

public final class ScrollContinuation extends ContinuationImpl {
   public Object argument;
   public int label;
   public Link next;
   public final TrackOutput2 owner;
   public Object result;

   public ScrollContinuation(TrackOutput2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the frame as resumed before re-entering the state machine
      this.label |= Integer.MIN_VALUE;
      // Null is passed as the first argument; argument stays only on the frame.
      return this.owner.scroll(null, this);
   }
}
