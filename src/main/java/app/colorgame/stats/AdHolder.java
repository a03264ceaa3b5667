/*
 * Composable content lambda that renders PaintDetailScreen for the stored PaintItem with the
 * Composer it is handed. Both selector branches make the same call, so the selector does not
 * change what is drawn.
 */
package app.colorgame.stats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.colordata.PaintItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdHolder implements Function2 {
   public final int selector;
   public final PaintItem config;

   public AdHolder(PaintItem config, int index, int selector) {
      this.selector = selector;
      this.config = config;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int selector = this.selector;
      Composer composer = (Composer) composerArg;
      switch (selector) {
         case 0: {
            // The changed flags are derived from the constant 1 rather than from the changed
            // argument, which invoke never reads.
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            PaintDetailKt.PaintDetailScreen(this.config, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            PaintDetailKt.PaintDetailScreen(this.config, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
