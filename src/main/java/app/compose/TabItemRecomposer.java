/*
 * Adapts two composable calls to a Function2 that takes a Composer and an Integer. The variant,
 * fixed by which constructor ran, chooses the call. Variant 0 draws TabBar.TabItem from a label, a
 * checked state, a number, a modifier and a click callback. Variant 1 forwards a modifier, a
 * checked state, toggle colors, a shape and flags to IconButtonKt. The fields payload, callback
 * and number are shared, and their meaning depends on the variant.
 */
package app.compose;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabItemRecomposer implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final boolean checked;
    public final Object payload;
    public final Object callback;
    public final int number;

    /**
     * The tab-item form: payload holds the label, callback holds the click action and number holds
     * the tab number.
     */
    public TabItemRecomposer(String str, boolean z, int i, Modifier modifier, Function0 function0, int i2) {
        this.variant = 0;
        this.payload = str;
        this.checked = z;
        this.number = i;
        this.modifier = modifier;
        this.callback = function0;
    }

    /**
     * The icon-toggle form: payload holds the colors, callback holds the shape and number holds
     * the caller's changed flags.
     */
    public TabItemRecomposer(Modifier modifier, boolean z, IconToggleButtonColors iconToggleButtonColors, Shape shape, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.checked = z;
        this.payload = iconToggleButtonColors;
        this.callback = shape;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 takes the icon-button path, and only the second constructor
        // sets such a value.
        switch (this.variant) {
            case 0:
                String str = (String) this.payload;
                Function0<Unit> function0 = (Function0) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The tab item always receives updateChangedFlags(1), no matter what number holds,
                // because here number is tab data and not flags.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TabBar.TabItem(str, this.checked, this.number, this.modifier, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                IconToggleButtonColors iconToggleButtonColors = (IconToggleButtonColors) this.payload;
                Shape shape = (Shape) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the low bit of the stored flags before they pass through
                // updateChangedFlags. For example, number 4 becomes 5.
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                IconButtonKt.IlLL11iiiIlLL(this.modifier, this.checked, iconToggleButtonColors, shape, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
