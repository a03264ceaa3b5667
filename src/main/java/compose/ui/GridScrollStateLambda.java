/*
 * Zero-argument callback over a LoadMoreState, where mode picks the job. Mode 0 returns a Boolean
 * saying whether the grid is near its end. Mode 1 returns a Float from one visible item's
 * geometry. Any other mode sets the load state to Loading and returns Unit.
 */
package compose.ui;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import app.functions.LoadMoreState;
import functions.LoadState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class GridScrollStateLambda implements Function0 {
   public final int mode;
   public final LoadMoreState state;

   public GridScrollStateLambda(LoadMoreState state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.mode) {
      case 0:
         LoadMoreState owner = this.state;
         LazyGridState gridState = owner.gridState;
         LazyGridLayoutInfo layoutInfo = gridState.getLayoutInfo();
         int totalCount = layoutInfo.IlLL11iiiIlLL();
         boolean nearEnd;
         // An empty grid is never near its end. Example: totalCount 50 with 10 visible items
         // leaves 40, so the result is true once gridState.ILill1111LIIi() returns 40 or more.
         if (totalCount > 0) {
            if (totalCount - layoutInfo.getVisibleItemsInfo().size() <= gridState.ILill1111LIIi()) {
               nearEnd = true;
            } else {
               nearEnd = false;
            }
         } else {
            nearEnd = false;
         }

         result = nearEnd;
         break;
      case 1:
         LoadMoreState current = this.state;
         LazyGridItemInfo item = (LazyGridItemInfo)CollectionsKt.iLiLlLLIl1(current.gridState.getLayoutInfo().getVisibleItemsInfo());
         if (item == null) {
            // With no item found, the ratio defaults to 1.0.
            result = 1.0F;
         } else {
            int viewportEdge = current.gridState.getLayoutInfo().iLIIIIilI1ilI();
            // Masking with 4294967295L keeps only the low 32 bits of each packed long.
            int itemPosition = (int)(item.iLIIIIilI1ilI() & 4294967295L);
            int itemExtent = (int)(item.i1iL1ILlll1lL() & 4294967295L);
            // The cast makes this a float division. Example: viewportEdge 1000, itemPosition 900
            // and itemExtent 200 give 0.5. An itemExtent of 0 yields Infinity or NaN, not an
            // exception.
            result = (float)(viewportEdge - itemPosition) / itemExtent;
         }
         break;
      default:
         this.state.handleState(LoadState.Loading);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
