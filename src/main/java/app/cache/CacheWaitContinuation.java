/*
 * Keeps the suspended state for IIL11IILi_2.iILlIl1IilI1i. On resume it stores the result, flags
 * label and re-enters that method with null arguments and this object as the continuation.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import io.bidmachine.IIL11IILi_2;

public final class CacheWaitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return IIL11IILi_2.iILlIl1IilI1i(null, null, this);
   }
   
   public CacheWaitContinuation(Continuation completion) {
      super(completion);
   }
}
