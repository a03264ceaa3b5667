/*
 * Small callbacks over one MutableState, chosen by selector. Most write TRUE or FALSE, and 13
 * writes AnimationTicker.Move. Selectors 8 to 10 return the current value cast to PaintItem or
 * PopupState, and 7 logs a rating-popup analytics event built from the boolean the state holds.
 */
package app.colorgame.stats;

import androidx.compose.runtime.MutableState;

import app.analysis.Analytics;
import app.animation.AnimationTicker;
import app.colordata.PaintItem;

import popup.PopupState;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
   public final int selector;
   public final MutableState flag;

   public StateToggleAction(MutableState flag, int selector) {
      this.selector = selector;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      int selector = this.selector;
      MutableState flag = this.flag;
      switch (selector) {
         case 0:
            flag.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 1:
            flag.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 2:
            flag.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 3:
            flag.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 4:
            flag.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 5:
            flag.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 6:
            flag.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 7: {
            // Unboxing throws unless the state holds a non-null Boolean, so this selector must be
            // paired with a boolean state.
            boolean feedbackSelected = (Boolean) flag.getValue();
            Map map = new LinkedHashMap<>();
            map.put("button_interaction", "later");
            map.put("save_action", 2);
            map.put("grade_assignment", 0);
            // Example: a TRUE flag logs style_preference as setting_feedback and FALSE logs
            // score_guide; the other three keys are fixed.
            map.put("style_preference", feedbackSelected ? "setting_feedback" : "score_guide");
            Analytics.logEvent("assistance_rating_popup", map, null, 12);
            return Unit.INSTANCE;
         }
         case 8:
            // Selectors 8 to 10 read the state instead of writing it, and the cast throws
            // ClassCastException if the state holds another type.
            return (PaintItem) flag.getValue();
         case 9:
            return (PaintItem) flag.getValue();
         case 10:
            return (PopupState) flag.getValue();
         case 11:
            flag.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 12:
            flag.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 13:
            flag.setValue(AnimationTicker.Move);
            return Unit.INSTANCE;
         // Any selector above 13 or below 0 sets TRUE.
         default:
            flag.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
      }
   }
}
