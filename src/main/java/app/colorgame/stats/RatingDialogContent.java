/*
 * Composable body for the rating tips bar. It picks the displayed value from a RatingState, reads
 * the checked flag and builds five callbacks, which it hands to TipsBar. Each callback is kept in
 * a composer slot and replaced only when an input it captures reports a change or the slot still
 * holds Composer's empty marker. Recompositions with the same tracker, owner, config and repo
 * therefore reuse the same instances. When the first composer check fails, the else branch runs
 * and nothing is built.
 */
package app.colorgame.stats;

import app.colorcache.ListenerProxy;
import app.colordata.PaintItem;
import app.colordetail.StateUpdateLambda;
import app.colordetail.TipScheduler;
import app.gain.RatingState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import garraRix.ApiDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatingDialogContent implements Function2 {
   public final State ratingState;
   public final MutableState checked;
   public final TipScheduler tracker;
   public final ColorPaletteViewModel owner;
   public final PaintItem config;
   public final ListenerProxy repo;
   public final MutableState dialogOpen;
   public final MutableState selected;
   public final State score;
   public final MutableState submitted;
   public final MutableState pending;

   public RatingDialogContent(MutableState ratingState, MutableState checked, TipScheduler tracker, ColorPaletteViewModel owner, PaintItem config, ListenerProxy repo, MutableState dialogOpen, MutableState selected, State score, MutableState submitted, MutableState pending) {
      this.ratingState = ratingState;
      this.checked = checked;
      this.tracker = tracker;
      this.owner = owner;
      this.config = config;
      this.repo = repo;
      this.dialogOpen = dialogOpen;
      this.selected = selected;
      this.score = score;
      this.submitted = submitted;
      this.pending = pending;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      int changedFlags = (Integer) changed;
      if (composer.Il1iIlL1L(changedFlags & 1, (changedFlags & 3) != 2)) {
         RatingState rating = (RatingState) this.ratingState.getValue();
         // Example: with showFull true and fullValue 5 the bar shows 5; with showFull false it
         // shows defaultValue.
         int value = rating.showFull ? rating.fullValue : rating.defaultValue;
         boolean isChecked = (Boolean) this.checked.getValue();
         TipScheduler tracker = this.tracker;
         boolean trackerChanged = composer.I1ilLlllLLLL(tracker);
         Object dismiss = composer.IiIIL11IIlL1l();
         Object empty = Composer.Companion.getEmpty();
         // remembered callbacks are rebuilt only when their inputs change
         if (trackerChanged || dismiss == empty) {
            dismiss = new ApiDispatcher(tracker, 1);
            composer.Il1LL1lLLIl(dismiss);
         }

         Function0 onDismiss = (Function0) dismiss;
         Object optionSelected = composer.IiIIL11IIlL1l();
         // This callback captures only dialogOpen, which is not checked for changes, so it is
         // created once, when the slot is empty.
         if (optionSelected == empty) {
            optionSelected = new StateUpdateLambda(this.dialogOpen, 17);
            composer.Il1LL1lLLIl(optionSelected);
         }

         Function1 onOptionSelected = (Function1) optionSelected;
         ColorPaletteViewModel owner = this.owner;
         boolean ownerChanged = composer.I1ilLlllLLLL(owner);
         PaintItem config = this.config;
         // The non-short-circuit | runs both change checks on every pass, so the composer receives
         // the same sequence of calls on each recomposition.
         boolean quitChanged = ownerChanged | composer.I1ilLlllLLLL(config);
         Object quit = composer.IiIIL11IIlL1l();
         if (quitChanged || quit == empty) {
            // Selector 1 of DialogActionCallback makes the same handleQuitPaint call as selector
            // 0.
            quit = new DialogActionCallback(owner, this.selected, this.score, this.submitted, this.pending, config, 1);
            composer.Il1LL1lLLIl(quit);
         }

         Function0 onQuit = (Function0) quit;
         ListenerProxy repo = this.repo;
         boolean rateChanged = composer.I1ilLlllLLLL(repo) | composer.I1ilLlllLLLL(owner);
         Object rateNow = composer.IiIIL11IIlL1l();
         if (rateChanged || rateNow == empty) {
            // The rate-now and submit callbacks share one class, told apart by tags 6 and 7.
            // Rate-now captures repo and owner, and submit captures tracker and owner.
            rateNow = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.iilLiILi_2(6, repo, owner);
            composer.Il1LL1lLLIl(rateNow);
         }

         Function0 onRateNow = (Function0) rateNow;
         boolean submitChanged = composer.I1ilLlllLLLL(tracker) | composer.I1ilLlllLLLL(owner);
         Object submit = composer.IiIIL11IIlL1l();
         if (submitChanged || submit == empty) {
            submit = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.iilLiILi_2(7, tracker, owner);
            composer.Il1LL1lLLIl(submit);
         }

         // Arguments go in this order: value, checked flag, then the dismiss, option, quit,
         // rate-now and submit callbacks, a null modifier and the fixed flags 3072.
         TipsBarKt.TipsBar(value, isChecked, onDismiss, onOptionSelected, onQuit, onRateNow, (Function0) submit, null, composer, 3072);
      } else {
         composer.Ill1L1lILi1();
      }

      return Unit.INSTANCE;
   }
}
