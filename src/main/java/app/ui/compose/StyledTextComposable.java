/*
 * Captures every argument of UiComponents.ToggleItem so the call can be replayed later as a
 * two-argument function taking the Composer. Each invoke forwards the same text, enabled flag,
 * elevation, tint, text size and change handler.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledTextComposable implements Function2 {
    public final float $elevation;
    public final boolean $enabled;
    public final long $iconTintColor;
    /**
     * ToggleItem receives this handler; this class never calls it itself.
     */
    public final Function1<? super Boolean, Unit> $onValueChange;
    public final String $text;
    public final float $textSize;
    public final int $$changed;
    public final int $$default;

    public StyledTextComposable(String str, boolean z, float f, long j, float f2, Function1<? super Boolean, Unit> function1, int i, int i2) {
        this.$text = str;
        this.$enabled = z;
        this.$elevation = f;
        this.$iconTintColor = j;
        this.$textSize = f2;
        this.$onValueChange = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on $$changed before updateChangedFlags (for example, 4 becomes 5), while
        // $$default passes through unchanged.
        UiComponents.INSTANCE.ToggleItem(this.$text, this.$enabled, this.$elevation, this.$iconTintColor, this.$textSize, this.$onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
