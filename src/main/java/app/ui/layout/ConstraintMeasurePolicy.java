/*
 * Shared measure policy that never reads its list of children. It reports a layout sized from two
 * values taken from the incoming constraints and places content through
 * ColorConfig.EMPTY_PLACEMENT.
 */
package app.ui.layout;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.List;

public final class ConstraintMeasurePolicy implements MeasurePolicy {
    public static final ConstraintMeasurePolicy instance = new ConstraintMeasurePolicy();

    @Override
    public final MeasureResult i1lLLiILI(MeasureScope measureScope, List list, long j) {
        return MeasureScope.i1liIIiI(measureScope, Constraints.IIiLLLI1IIi11(j), Constraints.iLIIL1IiL1i(j), ColorConfig.EMPTY_PLACEMENT);
    }
}
