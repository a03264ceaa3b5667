/*
 * Supplies the content for each index of a lazy list. Each call looks up the ColorRegionTracker at
 * that index, builds an animated item modifier from the item scope, and shows
 * ColorPickerUi.ColorGroupDialog with the shared states and callbacks. The change flags are filled
 * in from the composer before the code decides whether to run or skip the body.
 */
package app.colordetail;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

import app.coloring.state.ColorRegionTracker;
import app.composeslot.SuspendFunction4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyListItemContent implements SuspendFunction4 {

    public final List items;
    public final State visibleState;
    public final State enabledState;
    public final State highlightState;
    public final Function0 onDismiss;
    public final Function1 onItemClick;

    public LazyListItemContent(List list, State state, State state2, State state3, Function0 function0, Function1 function1) {
        this.items = list;
        this.visibleState = state;
        this.enabledState = state2;
        this.highlightState = state3;
        this.onDismiss = function0;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object flagsObj) {
        LazyItemScope lazyItemScope = (LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) flagsObj).intValue();
        // Bits 6 hold the change state of the scope; when it is unknown, the composer is asked,
        // and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            changed |= composer.I11iLlLIiIi1l(lazyItemScope) ? 4 : 2;
        }
        // Bits 48 do the same for index, with 32 or 16. For example, unknown flags 0 with both
        // arguments unchanged become 2|16 = 18, and 18 & 147 = 18, which differs from 146, so the
        // test's second argument is true.
        if ((changed & 48) == 0) {
            changed |= composer.IiLlLiL(index) ? 32 : 16;
        }
        // Skips the item body when neither the scope nor the index changed.
        if (composer.Il1iIlL1L(changed & 1, (changed & 147) != 146)) {
            // index must lie within items, or get throws IndexOutOfBoundsException.
            ColorRegionTracker colorRegionTracker = (ColorRegionTracker) this.items.get(index);
            composer.IliiL1LliI1i(-1073620967);
            SpringSpec componentsSpring = AnimationSpecKt.IlLL11iiiIlLL(0.0f, 400.0f, null, 5);
            long threshold = VisibilityThresholdsKt.i1lLLiILI();
            // The three specs share the same numeric arguments; only the middle one carries the
            // IntOffset threshold.
            Modifier modifier = lazyItemScope.i1lLLiILI(componentsSpring,
                    AnimationSpecKt.IlLL11iiiIlLL(0.0f, 400.0f, new IntOffset(threshold), 1),
                    AnimationSpecKt.IlLL11iiiIlLL(0.0f, 400.0f, null, 5));
            ColorPickerUi.ColorGroupDialog(colorRegionTracker, this.visibleState, this.enabledState, this.highlightState, this.onDismiss, this.onItemClick, modifier, composer, 8);
            composer.IlLL1ILilL();
        } else {
            composer.Ill1L1lILi1();
        }
        return Unit.INSTANCE;
    }
}
