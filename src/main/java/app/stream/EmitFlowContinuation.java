/*
 * Carries the suspended state of ContentCollector.emit. I$0 and L$0 keep an int and the downstream
 * FlowCollector across the suspension. On resume it re-enters emit with a null value and this
 * continuation.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.lambda.ContentCollector;

public final class EmitFlowContinuation extends ContinuationImpl {
   public int I$0;
   public FlowCollector L$0;
   public int label;
   public Object result;
   public final ContentCollector this$0;
   
   public EmitFlowContinuation(ContentCollector collector, Continuation completion) {
      super(completion);
      this.this$0 = collector;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
