/*
 * Carries the suspended state of DeepLinkRouter.decodeText, keeping an object, the ClientType, the
 * TypeInfo and the Charset in L$0 to L$3 across the suspension. On resume it stores the result,
 * flags label and re-enters decodeText with null arguments.
 */
package app.stream;

import client.ClientType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import reflect.TypeInfo;

import java.nio.charset.Charset;

public final class ReadTextContinuation extends ContinuationImpl {
   public Object L$0;
   public ClientType L$1;
   public TypeInfo L$2;
   public Charset L$3;
   public int label;
   public Object result;
   public final DeepLinkRouter this$0;
   
   public ReadTextContinuation(DeepLinkRouter router, ContinuationImpl completion) {
      super(completion);
      this.this$0 = router;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.decodeText(null, null, null, null, this);
   }
}
