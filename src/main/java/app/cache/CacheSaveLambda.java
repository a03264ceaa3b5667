/*
 * Runs as a coroutine body that caches two kinds of data in a KeyValueStore: an InitBean under
 * "init_data_cache" and a list of ColorBean under "daily_cache". Each is paired with a "_time"
 * entry holding the save time in epoch milliseconds. mode selects whether to save or load either
 * one, and invoke copies the instance through create and runs invokeSuspend on the copy. Saves
 * encode with Json.Default and ignore errors. Loads decode with a Json configured from
 * JsonConfigurator and return null when nothing is stored or decoding fails.
 */
package app.cache;

import kotlin.ResultKt;

import com.melnelia.shared.bean.ColorBean;
import com.melnelia.shared.bean.InitBean;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import app.data.prefs.KeyValueStore;
import kotlin.Result.Failure;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

public final class CacheSaveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   // 0: save init data, 1: save daily list, 2: load init data, 3: load daily list
   public final int mode;
   public final KeyValueStore this$0;
   // value to save, or the coroutine scope when loading
   public Object L$0;
   
   /**
    * Builds a load. create later fills L$0 with the scope.
    */
   public CacheSaveLambda(KeyValueStore store, Continuation continuation, int mode) {
      super(2, continuation);
      this.mode = mode;
      this.this$0 = store;
   }
   
   /**
    * Builds an instance carrying value in L$0, as the save modes use.
    */
   public CacheSaveLambda(KeyValueStore store, Object value, Continuation continuation, int mode) {
      super(2, continuation);
      this.mode = mode;
      this.this$0 = store;
      this.L$0 = value;
   }
   
   /**
    * Copies this instance for one run. Save modes carry L$0 over, and load modes put the given
    * argument there. Any mode above 2 comes back as mode 3.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(this.mode) {
         case 0:
            return new CacheSaveLambda(this.this$0, this.L$0, continuation, 0);
         case 1:
            return new CacheSaveLambda(this.this$0, this.L$0, continuation, 1);
         case 2: {
            CacheSaveLambda lambda = new CacheSaveLambda(this.this$0, continuation, 2);
            lambda.L$0 = value;
            return lambda;
         }
         default: {
            CacheSaveLambda lambda = new CacheSaveLambda(this.this$0, continuation, 3);
            lambda.L$0 = value;
            return lambda;
         }
      }
   }
   
   /**
    * Every branch makes a copy bound to the scope and completion and starts it with Unit as the
    * initial result.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation completion = (Continuation)continuation;
      switch(this.mode) {
         case 0:
            return ((CacheSaveLambda)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((CacheSaveLambda)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((CacheSaveLambda)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((CacheSaveLambda)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
      }
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      Object decoded = null;
      KeyValueStore store = this.this$0;
      switch(this.mode) {
         case 0: {
            // Rethrows the failure if the run was started with a failed result.
            ResultKt.throwOnFailure(result);
            try {
               // The time is stored before the value, so if encoding throws, init_data_cache_time
               // is updated while init_data_cache keeps its old content.
               store.putLong("init_data_cache_time", kotlinx.datetime.Clock.System.INSTANCE.now().toEpochMilliseconds());
               Json json = Json.Default;
               store.putString("init_data_cache", json.encodeToString((KSerializer)InitBean.Companion.serializer(), this.L$0));
            } catch (Throwable e) {
            }
            return Unit.INSTANCE;
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            try {
               store.putLong("daily_cache_time", kotlinx.datetime.Clock.System.INSTANCE.now().toEpochMilliseconds());
               Json json = Json.Default;
               // Stores the whole list as one JSON array string. Errors are dropped, and Unit is
               // returned either way.
               store.putString("daily_cache", json.encodeToString((KSerializer)BuiltinSerializersKt.ListSerializer(ColorBean.Companion.serializer()), this.L$0));
            } catch (Throwable e) {
            }
            return Unit.INSTANCE;
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            String cached = store.getString("init_data_cache", null);
            if(cached != null) {
               Object outcome;
               try {
                  // Starts from Json.Default settings and applies the getJsonConfigAlt
                  // configuration. A thrown error is kept as a Failure.
                  outcome = JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE.getJsonConfigAlt()).decodeFromString((KSerializer)InitBean.Companion.serializer(), cached);
               } catch (Throwable e) {
                  outcome = ResultKt.createFailure(e);
               }
               // A missing key or a decode error leaves decoded as null.
               if(!(outcome instanceof Failure)) {
                  decoded = outcome;
               }
            }
            return decoded;
         }
         // Reached for mode 3 and for any other mode not matched above.
         default: {
            ResultKt.throwOnFailure(result);
            String cached = store.getString("daily_cache", null);
            if(cached != null) {
               Object outcome;
               try {
                  outcome = JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE.getJsonConfigAlt()).decodeFromString(BuiltinSerializersKt.ListSerializer(ColorBean.Companion.serializer()), cached);
               } catch (Throwable e) {
                  outcome = ResultKt.createFailure(e);
               }
               if(!(outcome instanceof Failure)) {
                  decoded = outcome;
               }
            }
            return decoded;
         }
      }
   }
}
