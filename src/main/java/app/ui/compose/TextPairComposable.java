/*
 * A two-argument function that renders a pair of strings with the Composer it receives.
 */
package app.ui.compose;

import app.ui.compose2.WebCardKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextPairComposable implements Function2 {
    /**
     * 0 selects UiComponents.LabeledClickableItem; any other value, including negatives, selects
     * WebCardKt.WebCard.
     */
    public final int kind;
    public final String first;
    public final String second;

    /**
     * The fourth argument becomes kind, and both targets receive first and second in the same
     * order.
     */
    public TextPairComposable(String str, String str2, int i, int i2) {
        this.kind = i2;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Each branch passes its own fixed flag value rather than one kept from
                // construction.
                UiComponents.INSTANCE.LabeledClickableItem(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            default:
                WebCardKt.WebCard(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
