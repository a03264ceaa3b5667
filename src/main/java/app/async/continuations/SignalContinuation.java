/*
 * Suspension frame for TrackOutput2.signal. It keeps the step index, a saved Link and the resumed
 * value, and calls signal again with itself once resumed.
 */
package app.async.continuations;

import chain.Link;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import ogg.TrackOutput2;

public final class SignalContinuation extends ContinuationImpl {
   public int label;
   public Link next;
   public final TrackOutput2 owner;
   public Object result;

   public SignalContinuation(TrackOutput2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored on the frame, since signal is handed only this frame on re-entry.
      this.result = result;
      // mark the frame as resumed before re-entering the state machine
      this.label |= Integer.MIN_VALUE;
      return this.owner.signal(this);
   }
}
