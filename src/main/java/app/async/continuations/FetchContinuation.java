/*
 * Suspension frame for TrackOutput2.fetch. It carries the step index, a saved Link, an argument
 * slot and the resumed value across a suspension, then re-enters fetch with itself.
 */
package app.async.continuations;

import chain.Link;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import ogg.TrackOutput2;

public final class FetchContinuation extends ContinuationImpl {
   public int label;
   public Link next;
   public Object argument;
   public final TrackOutput2 owner;
   public Object result;

   public FetchContinuation(TrackOutput2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the frame as resumed before re-entering the state machine
      this.label |= Integer.MIN_VALUE;
      // The first argument is null here; the argument field is kept on the frame, not passed as a
      // parameter.
      return this.owner.fetch(null, this);
   }
}
