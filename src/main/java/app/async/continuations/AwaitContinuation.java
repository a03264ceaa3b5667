/*
 * Suspension frame for TrackOutput2.await. It keeps the step index, a saved Link and the resumed
 * value, and on resumption it hands itself back to await.
 */
package app.async.continuations;

import chain.Link;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import ogg.TrackOutput2;

public final class AwaitContinuation extends ContinuationImpl {
   public int label;
   public Link next;
   public Object result;
   public final TrackOutput2 owner;

   public AwaitContinuation(TrackOutput2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The value stays on the frame, because await receives only this frame and not the value.
      this.result = result;
      // mark the frame as resumed before re-entering the state machine
      this.label |= Integer.MIN_VALUE;
      return this.owner.await(this);
   }
}
