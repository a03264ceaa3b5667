/*
 * Carries the suspended state of ContentRepository.getDailyList, keeping a List in L$0 across the
 * suspension. On resume it stores the result, flags label and re-enters getDailyList.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class CacheKeysContinuation extends ContinuationImpl {
   public List L$0;
   public int label;
   public Object result;
   public final ContentRepository this$0;
   
   public CacheKeysContinuation(ContentRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getDailyList(this);
   }
}
