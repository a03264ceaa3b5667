/*
 * Runs as a coroutine body that either saves a value to a KeyValueStore under a caller-given key
 * or reads it back, depending on mode. The two-argument constructor builds a load and the
 * three-argument one builds a save. invoke copies the instance through create and runs
 * invokeSuspend on the copy. A save writes the current time under the key plus "_time" and writes
 * the value as JSON under the key itself; a load returns the decoded value or null.
 */
package app.cache;

import kotlin.ResultKt;

import clock.Clock;
import com.melnelia.shared.bean.ColorBean;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import encoding.HexEncoder;
import json.JsonCodec;
import app.data.prefs.KeyValueStore;
import kotlin.Result.Failure;
import kotlinx.coroutines.CoroutineScope;
import serializers.WrapSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheLoadLambda extends SuspendLambda implements Function2 {
   // 0: save the value under the key, 1: load the value stored under the key
   public final int mode;
   public final KeyValueStore this$0;
   public final String $cacheKey;
   // value to save, or the coroutine scope when loading
   public Object L$0;
   
   public CacheLoadLambda(KeyValueStore store, String cacheKey, Continuation continuation) {
      super(2, continuation);
      this.mode = 1;
      this.this$0 = store;
      this.$cacheKey = cacheKey;
   }
   
   public CacheLoadLambda(KeyValueStore store, String cacheKey, Object value, Continuation continuation) {
      super(2, continuation);
      this.mode = 0;
      this.this$0 = store;
      this.$cacheKey = cacheKey;
      this.L$0 = value;
   }
   
   /**
    * Builds a fresh copy for one run. A save keeps the value it will write, while a load stores
    * the given argument, the scope, in L$0.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(this.mode) {
         case 0:
            return new CacheLoadLambda(this.this$0, this.$cacheKey, this.L$0, continuation);
         default:
            CacheLoadLambda lambda = new CacheLoadLambda(this.this$0, this.$cacheKey, continuation);
            lambda.L$0 = value;
            return lambda;
      }
   }
   
   /**
    * Both branches make a copy bound to the given scope and completion, then start it with Unit as
    * the initial result.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation completion = (Continuation)continuation;
      switch(this.mode) {
         case 0:
            return ((CacheLoadLambda)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((CacheLoadLambda)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
      }
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      String cacheKey = this.$cacheKey;
      KeyValueStore store = this.this$0;
      switch(this.mode) {
         case 0: {
            // Rethrows if the run was started with a failed result.
            ResultKt.throwOnFailure(result);
            // Errors from the store or the encoder are swallowed, and the save still returns Unit.
            try {
               // For the key "colors" the timestamp goes to "colors_time". It is written before
               // the value, so an encoding error still leaves the new time stored.
               store.putTime(cacheKey + "_time", Clock.SYSTEM.now().toEpochMillis());
               JsonCodec json = JsonCodec.DEFAULT;
               store.putString(cacheKey, json.encodeToString(new WrapSerializer(ColorBean.Companion.serializer(), 0), this.L$0));
            } catch (Throwable e) {
            }
            return Unit.INSTANCE;
         }
         default: {
            ResultKt.throwOnFailure(result);
            Object decoded = null;
            String cached = store.getString(cacheKey, null);
            if(cached != null) {
               Object outcome;
               try {
                  // Decodes with a Json built from JsonConfigurator.jsonConfigAlt, not the
                  // JsonCodec.DEFAULT used for saving. A thrown error becomes a Failure.
                  outcome = HexEncoder.json(JsonConfigurator.jsonConfigAlt).decodeFromString(cached, new WrapSerializer(ColorBean.Companion.serializer(), 0));
               } catch (Throwable e) {
                  outcome = ResultKt.createFailure(e);
               }
               // A missing entry and a failed decode both give null.
               if(!(outcome instanceof Failure)) {
                  decoded = outcome;
               }
            }
            return decoded;
         }
      }
   }
}
