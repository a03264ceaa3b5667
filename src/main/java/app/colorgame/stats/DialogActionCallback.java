/*
 * Quit callback that passes the view model, four pieces of dialog state and the PaintItem to
 * handleQuitPaint. Every selector makes the same call.
 */
package app.colorgame.stats;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.colordata.PaintItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionCallback implements Function0 {
   public final int selector;
   public final ColorPaletteViewModel owner;
   public final MutableState isOpen;
   public final State ratingValue;
   public final MutableState feedback;
   public final MutableState dismissed;
   public final PaintItem config;

   /**
    * Arguments are stored by position: RatingDialogContent passes its selected, score, submitted
    * and pending states as isOpen, ratingValue, feedback and dismissed. The field names therefore
    * do not describe what that caller hands in.
    */
   public DialogActionCallback(ColorPaletteViewModel owner, MutableState isOpen, State ratingValue, MutableState feedback, MutableState dismissed, PaintItem config, int selector) {
      this.selector = selector;
      this.owner = owner;
      this.isOpen = isOpen;
      this.ratingValue = ratingValue;
      this.feedback = feedback;
      this.dismissed = dismissed;
      this.config = config;
   }

   @Override
   public final Object invoke() {
      int selector = this.selector;
      MutableState dismissed = this.dismissed;
      PaintItem config = this.config;
      switch (selector) {
         case 0:
            PaintDetailKt.handleQuitPaint(this.owner, this.isOpen, this.ratingValue, this.feedback, dismissed, config);
            return Unit.INSTANCE;
         default:
            PaintDetailKt.handleQuitPaint(this.owner, this.isOpen, this.ratingValue, this.feedback, dismissed, config);
            return Unit.INSTANCE;
      }
   }
}
