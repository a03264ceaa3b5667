/*
 * Calls either ColorPickerUi.ColorGroupDialog or PlanSelectionKt.PricingPlans again when Compose
 * restarts a scope. Each constructor fixes kind and stores its arguments in shared Object fields,
 * and invoke casts them back according to kind. The callbacks and the modifier keep their own
 * typed fields in both modes.
 */
package app.colordetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.coloring.state.ColorRegionTracker;
import app.premium.LabelData;
import app.products.ui.PlanSelectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableStateLambda implements Function2 {
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final int kind;
    public final Object owner;
    /**
     * title, valueA and valueB hold State objects for kind 0 and Strings for kind 1.
     */
    public final Object title;
    public final Object valueA;
    public final Object valueB;

    /**
     * Sets kind 0: owner is the region tracker, and the three State values fill title, valueA and
     * valueB in that order.
     */
    public ComposableStateLambda(ColorRegionTracker tracker, State titleState, State stateA, State stateB, Function0 onDismiss, Function1 onSelect, Modifier modifier, int i) {
        this.kind = 0;
        this.owner = tracker;
        this.title = titleState;
        this.valueA = stateA;
        this.valueB = stateB;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 takes the PricingPlans branch, whose casts succeed only when the
        // second constructor filled the fields.
        switch (this.kind) {
            case 0: {
                ColorRegionTracker tracker = (ColorRegionTracker)this.owner;
                State titleState = (State)this.title;
                State stateA = (State)this.valueA;
                State stateB = (State)this.valueB;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                byte changed = 9;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
                ColorPickerUi.ColorGroupDialog(tracker, titleState, stateA, stateB, this.onDismiss, this.onSelect, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                LabelData label = (LabelData)this.owner;
                String title = (String)this.title;
                String valueA = (String)this.valueA;
                String valueB = (String)this.valueB;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                byte changed = 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
                // PricingPlans receives onSelect before onDismiss, the reverse of
                // ColorGroupDialog's order, and it uses base 1 instead of 9.
                PlanSelectionKt.PricingPlans(label, title, valueA, valueB, this.onSelect, this.onDismiss, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 1 with a LabelData owner and three Strings, which match the casts in the default
     * branch.
     */
    public ComposableStateLambda(LabelData label, String title, String valueA, String valueB, Function1 onSelect, Function0 onDismiss, Modifier modifier, int i) {
        this.kind = 1;
        this.owner = label;
        this.title = title;
        this.valueA = valueA;
        this.valueB = valueB;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }
}
