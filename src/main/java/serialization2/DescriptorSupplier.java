/*
 * Function0 whose invoke runs one of five unrelated jobs chosen by switchId, taking its inputs
 * from count, first and second. The caller must supply objects of the types the chosen branch
 * casts to, or a ClassCastException follows. The three constructors take their parameters in
 * different orders. The Http2Connection constructor fixes switchId at 4, which lands in the
 * default branch.
 */
package serialization2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import app.category.ui.PagerSyncTask;
import ContinuationHolder.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import dimens.Dimens;
import app.util.interop.CommonUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

import okhttp3.internal.http2.Http2Connection;

import update.kinds.FlexibleUpdateOption;

public final class DescriptorSupplier implements Function0 {
   public final int switchId;
   public final int count;
   public final Object first;
   public final Object second;

   public DescriptorSupplier(int count, Object first, Object second, int switchId) {
      this.switchId = switchId;
      this.count = count;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch (this.switchId) {
         case 0: {
            String serialName = (String)this.first;
            ClassDescriptorBuilder descriptor = (ElementDescriptorBuilder)this.second;
            int count = this.count;
            SerialDescriptor[] descriptors = new SerialDescriptor[count];

            // Builds one descriptor per index from serialName, '.' and the element name at that
            // index, so elementNames must hold at least count entries.
            for(int index = 0; index < count; ++index) {
               descriptors[index] = com.facebook.appevents.iLIIL1IiL1i_2.illliIIl(androidx.compose.runtime.snapshots.ILill1111LIIi.IiiiiI1li(serialName, '.').append(descriptor.elementNames[index]).toString(), FlexibleUpdateOption.OPTIONAL, new SerialDescriptor[0]);
            }

            return descriptors;
         }
         case 1: {
            Density density = (Density)this.first;
            State state = (State)this.second;
            float total = (float)this.count;
            // With d the result of CommonUtils.dpToPx(Dimens.dp(205), density), the result is
            // total when the state value is 1 and d when it is 0. Example: count 800 and d 300
            // give span 500, and a state value of 0.5 returns 800 - 0.5 * 500 = 550.
            float span = total - CommonUtils.dpToPx(Dimens.dp(205), density);
            return total - (1 - ((Number)state.getValue()).floatValue()) * span;
         }
         case 2: {
            CoroutineScope scope = (CoroutineScope)this.first;
            PagerState pagerState = (PagerState)this.second;
            // count is passed to PagerSyncTask, and Unit is returned as soon as launch returns.
            CoroutineDelay.launch(scope, null, null, new PagerSyncTask(pagerState, this.count, null, 0), 3);
            return Unit.INSTANCE;
         }
         case 3: {
            String tag = (String)this.first;
            String message = (String)this.second;
            // Text is built from onError:, tag, message and the separators, with count appended
            // last.
            return androidx.compose.runtime.snapshots.ILill1111LIIi.IiLlLiL("onError: ", tag, " / ", message, " / ").append(this.count).toString();
         }
         default: {
            // Any switchId outside 0 to 3 reaches this branch, which passes count and list to
            // Http2Connection.i1lLLiILI.
            Http2Connection connection = (Http2Connection)this.first;
            List list = (List)this.second;
            return Http2Connection.i1lLLiILI(connection, this.count, list);
         }
      }
   }

   public DescriptorSupplier(Http2Connection connection, int count, List list) {
      this.switchId = 4;
      this.first = connection;
      this.count = count;
      this.second = list;
   }

   public DescriptorSupplier(Object first, Object second, int count, int switchId) {
      this.switchId = switchId;
      this.first = first;
      this.second = second;
      this.count = count;
   }
}
