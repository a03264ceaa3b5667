package app.async.continuations;

import chain.Link;
import coroutines.SuspendFrame;
import ogg.TrackOutput2;

/**
 * Suspension frame for TrackOutput2.retry that keeps label, next and argument across suspensions.
 */
public final class RetryContinuation extends SuspendFrame {
   public Object argument;
   public int label;
   public Link next;
   public final TrackOutput2 owner;
   public Object result;

   public RetryContinuation(TrackOutput2 owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the frame as resumed before re-entering the state machine
      this.label |= Integer.MIN_VALUE;
      // The argument is null because retry restores it from this frame.
      return this.owner.retry(null, this);
   }
}
