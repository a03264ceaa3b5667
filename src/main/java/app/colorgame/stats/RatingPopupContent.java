/*
 * Restart lambda that calls TipsBar again with the arguments captured at construction, so the
 * composable can be rerun with its original inputs.
 */
package app.colorgame.stats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatingPopupContent implements Function2 {
   public final int $$changed;
   public final boolean $autoHide;
   public final Function0 $onDismiss;
   public final Function1 $onOptionSelected;
   public final Function0 $onQuit;
   public final Function0 $onRateNow;
   public final Function0 $onSubmit;
   public final Modifier $modifier;

   /**
    * $$changed holds the int that invoke passes first to TipsBar. The trailing changedFlags
    * argument is not stored.
    */
   public RatingPopupContent(int changed, boolean autoHide, Function0 onDismiss, Function1 onOptionSelected, Function0 onQuit, Function0 onRateNow, Function0 onSubmit, Modifier modifier, int changedFlags) {
      this.$$changed = changed;
      this.$autoHide = autoHide;
      this.$onDismiss = onDismiss;
      this.$onOptionSelected = onOptionSelected;
      this.$onQuit = onQuit;
      this.$onRateNow = onRateNow;
      this.$onSubmit = onSubmit;
      this.$modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Flags come from the constant 3073, not from the changed argument, and the composer
      // argument is only cast before use.
      int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
      TipsBarKt.TipsBar(this.$$changed, this.$autoHide, this.$onDismiss, this.$onOptionSelected, this.$onQuit, this.$onRateNow, this.$onSubmit, this.$modifier, (Composer) composer, flags);
      return Unit.INSTANCE;
   }
}
