/*
 * Replays one of two top bar composables with a stored label and click callback. The variant picks
 * which one, and changedBits supplies the flags.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelButtonContent
    implements Function2
{
    public final Function0 onClick;
    public final int variant;
    public final String label;
    public final int changedBits;

    public LabelButtonContent(String string, Function0 function0, int n, int n2) {
        this.variant = n2;
        this.label = string;
        this.onClick = function0;
        this.changedBits = n;
    }

    @Override
    public final Object invoke(Object object, Object i) {
        int n;
        int n2;
        Composer composer = (Composer)object;
        ((Integer)i).intValue();
        // Variant 0 breaks out of the switch and reaches TopBar below. Any other value, such as 1
        // or -1, takes the default branch and returns after SimpleTopBar.
        switch (this.variant) {
            default:
                int n3 = this.changedBits;
                // Both branches set the low bit of changedBits before updateChangedFlags, so flags
                // of 4 become 5.
                n = n3 | 0x1;
                n2 = RecomposeScopeImplKt.updateChangedFlags(n);
                TopBarKt.SimpleTopBar(this.label, this.onClick, composer, n2);
                return Unit.INSTANCE;
            case 0:
        }
        int n4 = this.changedBits;
        n = n4 | 0x1;
        n2 = RecomposeScopeImplKt.updateChangedFlags(n);
        TopBarKt.TopBar(this.label, this.onClick, composer, n2);
        return Unit.INSTANCE;
    }
}
