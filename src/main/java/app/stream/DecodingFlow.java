/*
 * Decodes the items of an upstream SubscribeType by wrapping each downstream collector in a
 * StateCollector. That wrapper carries the decoder, charset, type info and context. collect
 * forwards the upstream into the wrapper and returns COROUTINE_SUSPENDED while it is suspended,
 * otherwise Unit.
 */
package app.stream;

import client.ClientType;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.RequestItem;
import flow.SubscribeType;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import reflect.TypeInfo;
import app.splash.StateCollector;

import java.nio.charset.Charset;

import kotlin.Unit;

public final class DecodingFlow implements RequestItem {
   public final SubscribeType upstream;
   public final ClientType decoder;
   public final Charset charset;
   public final TypeInfo source;
   public final Object context;
   
   public DecodingFlow(SubscribeType upstream, ClientType decoder, Charset charset, TypeInfo source, Object context) {
      super();
      this.upstream = upstream;
      this.decoder = decoder;
      this.charset = charset;
      this.source = source;
      this.context = context;
   }
   
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      StateCollector stateCollector = new StateCollector(collector, this.decoder, this.charset, this.source, this.context);
      Object result = this.upstream.collect(stateCollector, continuation);
      // Any other value returned by upstream is replaced by Unit, so callers see only suspension
      // or completion.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
