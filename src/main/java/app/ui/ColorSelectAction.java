/*
 * No-argument callback that passes one fixed ShadowType to onSelect, chosen by the case index
 * given at construction, and then returns Unit.
 */
package app.ui;

import app.coloring.state.ShadowType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorSelectAction implements Function0 {
    public final int caseIndex;
    public final Function1 onSelect;

    public ColorSelectAction(Function1 function1, int i) {
        this.caseIndex = i;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0, 1 and 2 pick specific types; any other index, negatives included, falls to
        // COLOR_GREY, so an index of 7 selects COLOR_GREY.
        switch (this.caseIndex) {
            case 0:
                this.onSelect.invoke(ShadowType.MOSAIC_BLUE);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(ShadowType.MOSAIC_GREY);
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke(ShadowType.COLOR_BLUR);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(ShadowType.COLOR_GREY);
                return Unit.INSTANCE;
        }
    }
}
