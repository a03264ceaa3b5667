/*
 * Carries the suspended state of ContentRepository.fetchLibraryList. On resume it stores the
 * incoming result, flags label and calls that method again with this object as its continuation.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheFetchContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ContentRepository this$0;
   
   public CacheFetchContinuation(ContentRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
      // they were.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchLibraryList(null, this);
   }
}
