/*
 * Resumption frame for ColorPaletteViewModel.loadPaletteData. The label, key and result fields
 * carry that call's progress across suspension, and invokeSuspend re-enters the call with this
 * frame.
 */
package app.colorgame.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
   public int label;
   public String key;
   public Object result;
   public final ColorPaletteViewModel owner;

   public SuspendContinuation(ColorPaletteViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the frame as resumed before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      return ColorPaletteViewModel.loadPaletteData(this.owner, null, null, this);
   }
}
