/*
 * Layout modifier that publishes each incoming constraints value to a state flow, which starts at
 * the zero constraints. It then measures its child with those same constraints and reports the
 * child's size. collectState collects a flow built over that state, so collectors see the
 * constraints of each measure pass.
 */
package app.ui.layout;

import kotlin.coroutines.Continuation;

import app.flow.AdPhaseController;
import app.flow.ConstraintState;
import app.flow.FlowKt;

import collectors.StateCollector;

import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

public final class SizeModifier implements StateCollector, LayoutModifier {
    public final ConstraintState constraintState = FlowKt.createStateFlow(new Constraints(LayoutConstants.zeroConstraints));

    @Override
    public final Object collectState(Continuation continuation2) {
        return FlowKt.collectFlow(new AdPhaseController(this.constraintState, 4), continuation2);
    }

    @Override
    public final MeasureResult iilLiILi(MeasureScope measureScope, Measurable measurable, long j) {
        Constraints constraints = new Constraints(j);
        ConstraintState constraintState = this.constraintState;
        constraintState.getClass();
        // The constraints are published before the child is measured, so the state updates even if
        // measuring throws.
        constraintState.update(null, constraints);
        Placeable placeable = measurable.IiIiiiIlLIiLl(j);
        return MeasureScope.i1liIIiI(measureScope, placeable.ILIlLiLl1I, placeable.iIlIi1LIli_2, new CategoryState(0, placeable));
    }
}
