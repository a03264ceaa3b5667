/*
 * Restart lambda that calls ColorPickerUi.ColorIndexItem again with six captured arguments
 * whenever Compose reruns that item's scope.
 */
package app.colordetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.coloring.state.ColorRegionTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fields keep the constructor values as given and are passed by position in the order item,
 * enabled, modifier, selected, state, onChange.
 */
public final class ComposableItemLambda implements Function2 {
    public final State state;
    public final ColorRegionTracker item;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onChange;
    public final boolean selected;

    public ComposableItemLambda(ColorRegionTracker item, boolean enabled, Modifier modifier, boolean selected, State state, Function1 onChange, int i) {
        this.item = item;
        this.enabled = enabled;
        this.modifier = modifier;
        this.selected = selected;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ColorRegionTracker item = this.item;
        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;
        boolean selected = this.selected;
        State state = this.state;
        Function1 onChange = this.onChange;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The fixed base 9 goes through updateChangedFlags, and the incoming changed value is only
        // unboxed; the final 0 is passed as ColorIndexItem's last int argument.
        byte changed = 9;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
        ColorPickerUi.ColorIndexItem(item, enabled, modifier, selected, state, onChange, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
