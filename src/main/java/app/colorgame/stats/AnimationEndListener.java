/*
 * Reset callback that detaches the color animation listener. When the list row at index has
 * scrolled out of view, it also tells the view model that the group dismissal is finished.
 */
package app.colorgame.stats;

import androidx.compose.foundation.lazy.LazyListState;

import app.ads.util.BidHelpers;
import app.colorcache.ListenerProxy;
import app.io.channels.AppIdProvider;
import pelnoRia.GroupDismissFinished;
import pelnoRia.GroupFinished;
import coloringui.MuteEvent;

public final class AnimationEndListener extends BidHelpers {
   public final ListenerProxy colorPlayer;
   public final LazyListState listState;
   public final int index;
   public final MuteEvent listener;
   public final ColorPaletteViewModel owner;

   public AnimationEndListener(ListenerProxy colorPlayer, LazyListState listState, int index, MuteEvent listener, ColorPaletteViewModel owner) {
      this.colorPlayer = colorPlayer;
      this.listState = listState;
      this.index = index;
      this.listener = listener;
      this.owner = owner;
   }

   @Override
   public final void onReset() {
      // Clearing the listener first keeps a later animation end from reaching this object again.
      this.colorPlayer.setColorAnimListener(null);
      if (!AppIdProvider.isIndexVisible(this.listState, this.index)) {
         ((GroupFinished) this.listener).explodeGroup.getClass();
         this.owner.handleIntent(GroupDismissFinished.INSTANCE);
      }
   }
}
