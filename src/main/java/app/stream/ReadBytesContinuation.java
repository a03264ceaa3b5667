/*
 * Carries the suspended state of DeepLinkRouter.readBytes, keeping an ILIi1L11I1l_2 value, a
 * KSerializer, the Charset and the TypeInfo in L$0 to L$3 across the suspension. On resume it
 * stores the result, flags label and re-enters readBytes with null arguments and this object as
 * the continuation.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.utils.io.ILIi1L11I1l_2;
import reflect.TypeInfo;

import java.nio.charset.Charset;

import kotlinx.serialization.KSerializer;

public final class ReadBytesContinuation extends ContinuationImpl {
   public ILIi1L11I1l_2 L$0;
   public KSerializer L$1;
   public Charset L$2;
   public TypeInfo L$3;
   public int label;
   public Object result;
   public final DeepLinkRouter this$0;
   
   public ReadBytesContinuation(DeepLinkRouter router, ContinuationImpl completion) {
      super(completion);
      this.this$0 = router;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.readBytes(null, null, null, this);
   }
}
