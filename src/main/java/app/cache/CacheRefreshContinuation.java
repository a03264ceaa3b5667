/*
 * Carries the suspended state of ContentRepository.fetchDailyList. On resume it stores the
 * incoming result, flags label and calls that method again with this object as its continuation.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheRefreshContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ContentRepository this$0;
   
   public CacheRefreshContinuation(ContentRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the lower bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchDailyList(this);
   }
}
